package com.dralerio.pda.data.serial;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

/**
 * Builds UI lists and lookup values from serialized Hashtable resources. Every lookup reloads its
 * file into lut, so lut always holds the most recently loaded table.
 */
public class DepthData {

	private Hashtable lut;

	public String[] getVolumePotentialList() {

		Vector vecKeys = loadVectorData("volumechangepotential.data");
		// Create array to hold descriptions
		String[] volumnChange = new String[vecKeys.size()];

		// Populate array from the first three keys, in reverse order
		int c = 0;
		// Only the first three sorted keys are listed, last first. Later array slots stay null,
		// and a table with fewer than three keys throws.
		for (int i = 2; i >= 0; i--) {
			String key = (String) vecKeys.get(i);
			AnVolumeChangeEntry volumnEntry = (AnVolumeChangeEntry) lut
					.get(key);
			// Values with a High Volume Change Potential
			if (volumnEntry.vcp_VolumeChangePotential.indexOf("High") != -1) {
				// Example: a "High" row with MPI min "39.6" gives " High - (where MPI = 40% and
				// greater)".
				volumnChange[c] = " "
						+ volumnEntry.vcp_VolumeChangePotential
						+ " - (where MPI = "
						+ Math.round(Double
								.parseDouble(volumnEntry.vcp_ModifiedPlasticityIndexMin))
						+ "% and greater)";
			}

			// For all other values
			else {
				// Example: min "20" and max "40" give "... (where MPI = 20% to < 40%)".
				volumnChange[c] = " "
						+ volumnEntry.vcp_VolumeChangePotential
						+ " - (where MPI = "
						+ Math.round(Double
								.parseDouble(volumnEntry.vcp_ModifiedPlasticityIndexMin))
						+ "% to < "
						+ Math.round(Double
								.parseDouble(volumnEntry.vcp_ModifiedPlasticityIndexMax))
						+ "%)";

			}
			c++;
		}

		return volumnChange;
	}

	public String[] getVolumePotentialValues(String strVolumePotential) {

		Vector vecKeys = loadVectorData("volumechangepotential.data");
		// Create array to hold values
		String[] straVolumePotential = new String[5];

		// Populate array from the matching entry
		for (int i = 0; i < vecKeys.size(); i++) {
			String key = (String) vecKeys.get(i);
			AnVolumeChangeEntry volumnEntry = (AnVolumeChangeEntry) lut
					.get(key);
			// The scan does not stop at a match, so a later duplicate name wins. With no match,
			// all five values stay null.
			if (strVolumePotential.equals(volumnEntry.vcp_VolumeChangePotential)) {
				straVolumePotential[0] = volumnEntry.vcp_CompressibleMaterialThicknessmm;
				straVolumePotential[1] = volumnEntry.vcp_GroundFloorPrecastConcreteVoidmm;
				straVolumePotential[2] = volumnEntry.vcp_GroundFloorSuspendedTimberVoidmm;
				straVolumePotential[3] = volumnEntry.vcp_MinFoundationDepthOutsideZOIm;
				straVolumePotential[4] = volumnEntry.vcp_VolumeChangePotentialLUID;

			}
		}

		return straVolumePotential;
	}

	public String[] getTreeSpeciesList() {

		Vector vecTrees = loadVectorData("tree.data");

		// Create array to hold trees
		String[] straTrees = new String[vecTrees.size()];
		// Index 0 is always "Unknown", so the species under the first sorted key is never listed.
		straTrees[0] = "Unknown";
		// Populate array to hold tree species
		for (int i = 1; i < vecTrees.size(); i++) {
			String key = (String) vecTrees.get(i);
			AnTreeEntry treeEntry = (AnTreeEntry) lut.get(key);
			straTrees[i] = treeEntry.treeSpecies;
		}

		return straTrees;
	}

	public String[] getTreeGroupList() {

		Vector vecTreeGroup = loadVectorData("treegroup.data");
		// Create Arrays to hold
		String[] straTreeGroup = new String[vecTreeGroup.size()];
		// Populate arrays to hold
		for (int i = 0; i < vecTreeGroup.size(); i++) {
			String key = (String) vecTreeGroup.get(i);
			AnTreeGroupEntry treeGroupEntry = (AnTreeGroupEntry) lut.get(key);
			straTreeGroup[i] = treeGroupEntry.tg_treeGroupName;
		}

		return straTreeGroup;
	}

	public String getTreeGroupID(String strTreeGroup) {

		Vector vecTreeGroup = loadVectorData("treegroup.data");
		// Create value to hold value
		String strValue = "";
		// Find the matching tree group
		for (int i = 0; i < vecTreeGroup.size(); i++) {
			String key = (String) vecTreeGroup.get(i);
			AnTreeGroupEntry treeGroupEntry = (AnTreeGroupEntry) lut.get(key);
			if (strTreeGroup.equals(treeGroupEntry.tg_treeGroupName)) {
				// With no match the result stays ""; with duplicate names the last one wins.
				strValue = treeGroupEntry.tg_treeGroupLUID;
			}
		}

		return strValue;
	}

	public String[] getWaterDemandList() {

		Vector vecWaterDemand = loadVectorData("waterdemand.data");
		// Create array to hold water demands
		String[] straWaterDemand = new String[vecWaterDemand.size()];
		// Populate array to hold water demands
		for (int i = 0; i < vecWaterDemand.size(); i++) {
			String key = (String) vecWaterDemand.get(i);
			AnWaterDemandEntry waterEntry = (AnWaterDemandEntry) lut.get(key);
			straWaterDemand[i] = waterEntry.wd_waterdemand;
		}

		return straWaterDemand;
	}

	public String[] setUserTreeWaterValues(int treeNo, String[] userT1,
			String[][] treesArray) {
		// Writes slots 9 and 11 from the water demand in slot 4, then slot 10 from the group name
		// in slot 3. Any exception is printed and userT1 is returned with whatever slots were
		// already set.
		try {
			if (treesArray[treeNo] != null) {
				String[] straWaterDemandValues = getWaterDemandValues(userT1[4]);
				userT1[9] = straWaterDemandValues[0];
				userT1[11] = straWaterDemandValues[1];
				userT1[10] = getTreeGroupID(userT1[3]);
			}
		} catch (Exception e) {
			System.out.println("Error in setUserTreeWaterValues: " + e.getMessage());
			e.printStackTrace();
		}
		return userT1;
	}

	public String[] getWaterDemandValues(String strWaterDemand) {

		Vector vecWaterDemand = loadVectorData("waterdemand.data");
		// Create Array to hold values
		String[] straWaterDemand = new String[vecWaterDemand.size()];

		// Populate array from the matching entry
		for (int i = 0; i < vecWaterDemand.size(); i++) {
			String key = (String) vecWaterDemand.get(i);
			AnWaterDemandEntry waterEntry = (AnWaterDemandEntry) lut.get(key);
			if (strWaterDemand.equals(waterEntry.wd_waterdemand)) {
				straWaterDemand[0] = waterEntry.wd_zoneOfInfluenceMatureHtFactor;
				straWaterDemand[1] = waterEntry.wd_waterdemandluid;
			}
		}
		return straWaterDemand;
	}

	public String[][] getAllTreeSpeciesValues() {

		// Fixed at 70 rows: more than 70 trees throws, and fewer leave null rows. Row order
		// follows the sorted keys.
		String[][] straTreeValues = new String[70][3];
		Vector vecTrees = loadVectorData("tree.data");
		// Populate array with the values of every tree
		for (int i = 0; i < vecTrees.size(); i++) {
			String key = (String) vecTrees.get(i);
			AnTreeEntry treeEntry = (AnTreeEntry) lut.get(key);
			straTreeValues[i][0] = treeEntry.matureHeight;
			straTreeValues[i][1] = treeEntry.treeGroupID;
			straTreeValues[i][2] = treeEntry.waterDemandID;
		}
		return straTreeValues;
	}

	public String[] getTreeValues(String strTree) {

		String[] straTreeValues = new String[3];
		// An empty name skips loading, and it returns three nulls like an unmatched name.
		if (strTree.length() > 0) {
			Vector vecTrees = loadVectorData("tree.data");

			// Populate array from the matching tree
			for (int i = 0; i < vecTrees.size(); i++) {
				String key = (String) vecTrees.get(i);
				AnTreeEntry treeEntry = (AnTreeEntry) lut.get(key);
				if (strTree.equals(treeEntry.treeSpecies)) {
					straTreeValues[0] = treeEntry.matureHeight;
					straTreeValues[1] = treeEntry.treeGroupID;
					straTreeValues[2] = treeEntry.waterDemandID;
				}
			}
		}
		return straTreeValues;
	}

	public String[] getStatusList() {

		// Create string array to hold values
		String[] straStatus = new String[3];
		straStatus[0] = "Remaining";
		straStatus[1] = "Removed";
		straStatus[2] = "Proposed";
		return straStatus;
	}

	public String[] getClimateZoneList() {

		// Create Array to hold values
		String[] straClimateZones = new String[11];

		double dblValue = 0;
		for (int i = 0; i < straClimateZones.length; i++) {
			DecimalFormat df2 = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.UK));
			// Formatting to two places removes accumulated drift, e.g. 0.15000000000000002 becomes
			// 0.15. Double.toString then drops a trailing zero, so "0.1" or "0.0" is padded to
			// "0.10" or "0.00". This gives 0.00 to 0.50 in steps of 0.05.
			String strValue = String.valueOf(Double.parseDouble(df2.format(dblValue)));
			if (strValue.length() == 3) {
				strValue = strValue + "0";
			}
			straClimateZones[i] = strValue;
			dblValue = dblValue + 0.05;
		}

		return straClimateZones;
	}

	public String[] getGroundLevelList() {

		// Create array to hold ground levels
		String[] straGroundLevel = new String[3];
		straGroundLevel[0] = "Unaltered";
		straGroundLevel[1] = "Reduced";
		straGroundLevel[2] = "Increased";

		return straGroundLevel;
	}

	public String[] getHelpText(String strComponentName) {

		Vector vecKeysHelpText = loadVectorData("helptext.data");
		// Create Arrays to hold text
		String[] helpText = new String[2];

		// Populate arrays to hold help text
		for (int i = 0; i < vecKeysHelpText.size(); i++) {
			String key = (String) vecKeysHelpText.get(i);
			AnHelpTextEntry helpEntry = (AnHelpTextEntry) lut.get(key);
			// Unlike the other lookups, this returns the first match. With no match, both elements
			// are null.
			if (strComponentName.equals(helpEntry.helpTargetName.toString())) {
				helpText[0] = helpEntry.helpText.toString();
				if (helpEntry.helpTitle == null) {
					helpText[1] = "";
				} else {
					helpText[1] = helpEntry.helpTitle.toString();
				}
				return helpText;
			}
		}

		return helpText;

	}

	public Vector loadVectorData(String fileName) {

		// Clearing lut first means a failed read leaves it null. Errors are printed and an empty
		// vector is returned.
		lut = null;
		Vector vecKeys = new Vector();
		try {
			InputStream is = getClass().getResourceAsStream(fileName);
			ObjectInputStream ois = new ObjectInputStream(is);
			// Read the lookup table from the serialized resource
			lut = (Hashtable) ois.readObject();
			ois.close();
			Enumeration enumeration = lut.keys();
			while (enumeration.hasMoreElements()) {
				vecKeys.add(enumeration.nextElement());
			}
			// Hashtable enumeration order is unspecified, so keys are sorted as Strings to give
			// list positions a fixed order.
			Collections.sort(vecKeys);

		} catch (Exception ex) {
			System.out.println("Error in loadVectorData: " + ex.getMessage());
			ex.printStackTrace();
		}
		return vecKeys;

	}

	/**
	 * Null before any load or after a failed one.
	 */
	public Hashtable getHashTable() {
		return lut;
	}
}
