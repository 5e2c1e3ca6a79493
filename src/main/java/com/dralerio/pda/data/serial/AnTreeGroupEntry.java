/*
 * Serializable tree group row; DepthData shows tg_treeGroupName in lists and maps a chosen name
 * back to tg_treeGroupLUID.
 */
package com.dralerio.pda.data.serial;

import java.io.Serializable;

public class AnTreeGroupEntry implements Serializable {

  public String tg_treeGroupLUID;
  public String tg_treeGroupName;
  public AnTreeGroupEntry(String tg_treeGroupLUID, String tg_treeGroupName) {

  this.tg_treeGroupLUID = tg_treeGroupLUID;
  this.tg_treeGroupName = tg_treeGroupName;
  }

}
