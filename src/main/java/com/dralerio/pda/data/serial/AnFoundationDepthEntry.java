/*
 * Serializable row of a foundation depth chart, with its own ID and version, linked to a volume
 * change potential, a tree group and a water demand by their ID strings.
 */
package com.dralerio.pda.data.serial;

import java.io.Serializable;

public class AnFoundationDepthEntry implements Serializable {

  public String foundationDepthChartLUID;
  public String versionID;
  public String volumeChangePotentialID;
  public String treeGroupID;
  public String waterDemandID;
  /**
   * Numerator, denominator and intercept are kept as unparsed strings, so callers must parse them
   * before any arithmetic.
   */
  public String gradientNumerator;
  public String gradientDenominator;
  public String yIntercept;

  public AnFoundationDepthEntry(
  String foundationDepthChartLUID,
  String versionID,
  String volumeChangePotentialID,
  String treeGroupID,
  String waterDemandID,
  String gradientNumerator,
  String gradientDenominator,
  String yIntercept) {

  this.foundationDepthChartLUID = foundationDepthChartLUID;
  this.versionID = versionID;
  this.volumeChangePotentialID = volumeChangePotentialID;
  this.treeGroupID = treeGroupID;
  this.waterDemandID = waterDemandID;
  this.gradientNumerator = gradientNumerator;
  this.gradientDenominator = gradientDenominator;
  this.yIntercept = yIntercept;

  }

}
