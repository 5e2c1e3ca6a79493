/*
 * Serializable help record; DepthData.getHelpText matches helpTargetName against a component name
 * and returns helpText with helpTitle, using an empty title when helpTitle is null.
 */
package com.dralerio.pda.data.serial;

import java.io.Serializable;

public class AnHelpTextEntry implements Serializable {

  public String helpTextID;
  public String versionID;
  public String helpTargetName;
  public String helpText;
  public String helpTitle;

  public AnHelpTextEntry(String helpTextID, String versionID, String helpTargetName, String helpText, String helpTitle) {

  this.helpTextID = helpTextID;
  this.versionID = versionID;
  this.helpTargetName = helpTargetName;
  this.helpText  = helpText;
  this.helpTitle  = helpTitle;

  }
}
