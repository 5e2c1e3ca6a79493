/*
 * Serializable record of one climate zone row: an ID, a version, a value and a description, each
 * held as a string and set only through the constructor.
 */
package com.dralerio.pda.data.serial;

import java.io.Serializable;

public class AnClimateZoneEntry implements Serializable {

  public String cz_ClimateZoneLUID;
  public String cz_VersionID;
  public String cz_ClimateZoneValue;
  public String cz_ClimateZoneDescription;
  
  public AnClimateZoneEntry(
    String cz_ClimateZoneLUID,
    String cz_VersionID,
    String cz_ClimateZoneValue,
    String cz_ClimateZoneDescription) {

  this.cz_ClimateZoneLUID = cz_ClimateZoneLUID;
  this.cz_VersionID = cz_VersionID;
  this.cz_ClimateZoneValue = cz_ClimateZoneValue;
  this.cz_ClimateZoneDescription = cz_ClimateZoneDescription;
  }
}
