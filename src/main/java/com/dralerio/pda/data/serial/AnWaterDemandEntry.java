/*
 * Serializable water demand row; DepthData matches wd_waterdemand by exact name and returns the
 * zone of influence factor first, then wd_waterdemandluid.
 */
package com.dralerio.pda.data.serial;

import java.io.Serializable;

public class AnWaterDemandEntry implements Serializable {

  public String wd_waterdemandluid;
  public String wd_waterdemand;
  public String wd_zoneOfInfluenceMatureHtFactor;

  public AnWaterDemandEntry(String wd_waterdemandluid, String wd_waterdemand, String wd_zoneOfInfluenceMatureHtFactor) {

    this.wd_waterdemandluid = wd_waterdemandluid;
    this.wd_waterdemand = wd_waterdemand;
    this.wd_zoneOfInfluenceMatureHtFactor = wd_zoneOfInfluenceMatureHtFactor;
  }
}
