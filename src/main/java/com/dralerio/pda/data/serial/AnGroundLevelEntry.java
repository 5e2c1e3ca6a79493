/*
 * Serializable pair of a ground level ID and its display name, both strings set in the
 * constructor.
 */
package com.dralerio.pda.data.serial;

import java.io.Serializable;

public class AnGroundLevelEntry implements Serializable {

  public String gl_GroundLevelID;
  public String gl_name;

  public AnGroundLevelEntry(String gl_GroundLevelID, String gl_name) {

  this.gl_GroundLevelID = gl_GroundLevelID;
  this.gl_name = gl_name;

  }
}
