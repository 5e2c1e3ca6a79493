/*
 * Serializable volume change potential row read by DepthData, which builds list labels from the
 * name and MPI bounds and, on an exact name match, returns thickness, both void depths, minimum
 * depth and ID.
 */
package com.dralerio.pda.data.serial;

import java.io.Serializable;

public class AnVolumeChangeEntry implements Serializable {

  public String vcp_VolumeChangePotentialLUID;
  public String vcp_VersionID;
  /**
   * For labels, both bounds are parsed as doubles and rounded, so "27.5" shows as 28; non-numeric
   * text throws NumberFormatException.
   */
  public String vcp_ModifiedPlasticityIndexMin;
  public String vcp_ModifiedPlasticityIndexMax;
  /**
   * A name containing "High" gets an open-ended label built from the minimum bound only.
   */
  public String vcp_VolumeChangePotential;
  public String vcp_MinFoundationDepthOutsideZOIm;
  public String vcp_CompressibleMaterialThicknessmm;
  public String vcp_GroundFloorPrecastConcreteVoidmm;
  public String vcp_GroundFloorSuspendedTimberVoidmm;

  public AnVolumeChangeEntry(
  String vcp_VolumeChangePotentialLUID,
  String vcp_VersionID,
  String vcp_ModifiedPlasticityIndexMin,
  String vcp_ModifiedPlasticityIndexMax,
  String vcp_VolumeChangePotential,
  String vcp_MinFoundationDepthOutsideZOIm,
  String vcp_CompressibleMaterialThicknessmm,
  String vcp_GroundFloorPrecastConcreteVoidmm,
  String vcp_GroundFloorSuspendedTimberVoidmm) {

  this.vcp_VolumeChangePotentialLUID = vcp_VolumeChangePotentialLUID;
  this.vcp_VersionID = vcp_VersionID;
  this.vcp_ModifiedPlasticityIndexMin = vcp_ModifiedPlasticityIndexMin;
  this.vcp_ModifiedPlasticityIndexMax = vcp_ModifiedPlasticityIndexMax;
  this.vcp_VolumeChangePotential = vcp_VolumeChangePotential;
  this.vcp_MinFoundationDepthOutsideZOIm = vcp_MinFoundationDepthOutsideZOIm;
  this.vcp_CompressibleMaterialThicknessmm = vcp_CompressibleMaterialThicknessmm;
  this.vcp_GroundFloorPrecastConcreteVoidmm = vcp_GroundFloorPrecastConcreteVoidmm;
  this.vcp_GroundFloorSuspendedTimberVoidmm = vcp_GroundFloorSuspendedTimberVoidmm;


  }
}
