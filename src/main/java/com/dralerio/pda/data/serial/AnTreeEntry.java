/*
 * Serializable tree species row; DepthData lists treeSpecies for choices and, on an exact species
 * match, returns matureHeight, treeGroupID and waterDemandID, in that order, all as strings.
 */
package com.dralerio.pda.data.serial;

import java.io.Serializable;

public class AnTreeEntry implements Serializable {

  public String treeLUID;
  public String versionID;
  public String treeGroupID;
  public String treeSpecies;
  public String waterDemandID;
  public String matureHeight;

  public AnTreeEntry(String treeLUID, String versionID, String treeGroupID, String treeSpecies, String waterDemandID, String matureHeight) {

  this.treeLUID = treeLUID;
  this.versionID = versionID;
  this.treeGroupID = treeGroupID;
  this.treeSpecies= treeSpecies;
  this.waterDemandID= waterDemandID;
  this.matureHeight  = matureHeight;

  }
}
