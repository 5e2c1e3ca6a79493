/*
 * Serializable record of one tree entered by the user: species, group and water demand IDs, mature
 * and actual height, status and distance, all stored as strings. Every field is public and can
 * change after construction.
 */
package com.dralerio.pda.data.serial;

import java.io.Serializable;

public class AnUserTreeEntry implements Serializable {

	public String treeID;
	public String treeSpecies;
	public String treeGroupID;
	public String waterDemandID;
	public String matureHeight;
	public String status;
	public String actualHeight;
	public String distance;

	public AnUserTreeEntry(String treeID, String treeSpecies, String treeGroupID,
			String waterDemandID, String matureHeight, String status,
			String actualHeight, String distance) {

		this.treeID = treeID;
		this.treeSpecies = treeSpecies;
		this.treeGroupID = treeGroupID;
		this.waterDemandID = waterDemandID;
		this.matureHeight = matureHeight;
		this.status = status;
		this.actualHeight = actualHeight;
		this.distance = distance;

	}
}
