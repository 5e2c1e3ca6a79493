/*
 * Works out a foundation depth for one site from a table of tree rows and a row of site values.
 * The constructor copies the site values, and treeGoverningDepthDesign walks the trees. For each
 * live tree inside its zone of influence, it reads a depth from foundationDepthChart and keeps the
 * deepest result, the governing tree and its ground-level caption in shared fields. The depth
 * getters then report that depth rounded to two places, with or without the climate zone value
 * subtracted. treeGoverningDepthDesign must run before getDepthWithoutCZReduction,
 * getDepthWithCZReduction and getResultMessage; otherwise they report the site minimum and an
 * empty message. treesGoverningHeaveDesign runs its own pass over the same trees and changes no
 * fields.
 */
package com.dralerio.pda.depthCalc.engine;

import com.dralerio.pda.data.serial.AnFoundationDepthEntry;
import com.dralerio.pda.data.serial.DepthData;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Vector;

public class CalcEngine {
	
	/**
	 * Warning text that getDepthWithCZReduction puts in place of the result message when the
	 * reduced depth is above sngFoundationDepthMax.
	 */
	public static String FOUNDATION_DEPTH_MSG = "\n \n \n \n \n \n \n \n \n \n \n \n \n" +
	"Foundation depth is greater than 2.5m.\n" +
	"A site specific assessment by an engineer is required";
	
	private double sngFoundationDepthMax = 2.5;
	
	
	/**
	 * One row per tree: column 1 is the name, 5 the mature height, 6 the status, 7 the actual
	 * height, 8 the distance, 9 the zone-of-influence factor, and 10 and 11 the tree group and
	 * water demand IDs matched in the chart.
	 */
	private String[][] straTrees;	
  	private String[] straSite;
  	private int intTreeCount=0; 
	
  	
	private String strTimberVoid = "";
	private String strConcreteVoid = "";
	private String strCompressibleMaterial = "";
	private String strGroundlevelAltered = "";
	private String strClimateZone = "";
	private String strMinFoundationDepthOutsideZOI = "";
  	private String strVolumnChangeID = "";
  	
  	/**
  	 * Running deepest depth. The constructor sets it to the site minimum, treeGoverningDepthDesign
  	 * resets and raises it, and both depth getters read it.
  	 */
  	private double sngFoundationDepth = 0;
  	
  	private String strTreeName = "";
  	/**
  	 * Caption under the depth; getDepthWithCZReduction may replace it with FOUNDATION_DEPTH_MSG.
  	 */
  	private String strResultMessage = "";
  	
  	DepthData dd = new DepthData();
  	
	
	/**
	 * siteArray indices used: 1 compressible material, 2 concrete void, 3 timber void, 4 the
	 * "Reduced" flag, 5 the altered amount, 6 climate zone, 7 minimum depth outside the zone of
	 * influence, 8 volume change ID.
	 */
	public CalcEngine(String[][] strArrayTrees, String[] siteArray){
		
		straTrees = strArrayTrees;
		straSite = siteArray;
				
		strCompressibleMaterial = straSite[1];
		strConcreteVoid = straSite[2];
		strTimberVoid = straSite[3];
		strGroundlevelAltered = straSite[5];
		strClimateZone = straSite[6];
		strMinFoundationDepthOutsideZOI = straSite[7];
		intTreeCount = straTrees.length;
		
		sngFoundationDepth = Double.parseDouble(straSite[7]);
		
		strVolumnChangeID = straSite[8];				
					
		// a reduced ground level is kept as a negative alteration
		if (straSite[4].equals("Reduced")){
			// Only the stored string gains the sign, so getGroundlevelAltered returns it negated,
			// and both tree passes parse it as a negative amount.
			strGroundlevelAltered = 
				"-" + strGroundlevelAltered;		
		}
				
	}
	
		
	/********************************************************************
	 * Finds the tree that governs the foundation depth and keeps the
	 * deepest foundation depth found, together with the ground level caption.
	 **********************************************************************/
	
		public String treeGoverningDepthDesign() {
		
	  double sngGroundLevelAlteredBy = 0;
	  double sngTemp = 0;
	  double sngTemp2 = 0;
	  int i;	  
	  double sngMatureHeight;
	  double fltDistance;
	  String strStatus;
	  double sngActualHeight;
	  String strGroundLevelCaption = "";
	  
	  strResultMessage = "                                                ";
		  
	  String treeGoverningDepthDesign = "";
	  
	  // An empty value or "0.00" leaves the alteration at 0, which selects the unaltered-ground
	  // branch below.
	  if (!strGroundlevelAltered.equals("")&&!strGroundlevelAltered.equals("0.00")) {
	    sngGroundLevelAlteredBy = Double.parseDouble(strGroundlevelAltered);
	  }

	  int intTreeGoverningDepthDesign = -1;
	  
	  // Restarting from the site minimum means a repeated call does not keep the previous call's
	  // deepest depth.
	  sngFoundationDepth = Double.parseDouble(strMinFoundationDepthOutsideZOI);
	  
	  for (i = 0; i < intTreeCount; i++) {
	        try {
	   
	    // Names containing "Deleted" are skipped. Only live names, "T" and a number such as "T10",
	    // are assessed below.
	    if (straTrees[i][1]!=null&&straTrees[i].length>0&&straTrees[i][1].indexOf("Deleted")==-1) {
	      sngMatureHeight = Double.parseDouble(straTrees[i][5]);
	      strStatus = straTrees[i][6];
	      sngActualHeight = Double.parseDouble(straTrees[i][7]);
	      fltDistance = Double.parseDouble(straTrees[i][8]);
	      double fltZoneOfInfluenceMatureHtFactor = Double.parseDouble(straTrees[i][9]);
	      
	    
	      

	      // Names containing a space skip both the depth calculation and the save step below, so
	      // they can never govern.
	      if (straTrees[i][1].indexOf(" ")==-1){
	      
	                    //check tree is inside zone of influence
	                    if (fltZoneOfInfluenceMatureHtFactor * sngMatureHeight >= fltDistance){

	                 	  			//strStatus = "Remaining" | "Proposed" | "Removed"

	                    if (sngGroundLevelAlteredBy == 0) {
	                        // With unaltered ground, only a removed tree whose actual height is at
	                        // most half its mature height is charted by actual height. Remaining
	                        // and proposed trees always use the mature height.
	                        if (sngActualHeight <= 0.5 * sngMatureHeight && strStatus.equals("Removed")) {
	                          sngTemp = foundationDepthChart(i, fltDistance, sngActualHeight);
	                        }
	                        else {
	                          sngTemp = foundationDepthChart(i, fltDistance, sngMatureHeight);
	                        }
	                        strResultMessage = "                                                ";

	                      }
	                      else {
	                        //straTree[i][6] = "Remaining", "Proposed", "Removed"
	                        if (strStatus.equals("Remaining")) {
	                          if (sngGroundLevelAlteredBy< 0.0) {
	                        	  strResultMessage = "(measured from REDUCED    \nground level)";
	                        	   
	                          }
	                          else {
	                        	  strResultMessage = "(measured from ORIGINAL    \nground level)";
	                        	
	                          }
	                          
	                          if (sngGroundLevelAlteredBy > 0.0) {

	                            // Example: mature 20 and actual 8 gives 8 <= 10, so the tree is
	                            // charted at its actual height.
	                            if (sngActualHeight <= 0.5 * sngMatureHeight) {
	                              sngTemp = foundationDepthChart(i, fltDistance, sngActualHeight);
	                            }
	                            else {
	                              sngTemp = foundationDepthChart(i, fltDistance, sngMatureHeight);
	                            }
	                                // The mature-height depth wins only if it beats the first
	                                // depth by more than the rise. For a rise of 0.5, a first
	                                // depth of 1.2 and a mature depth of 2.0, 2.0 - 0.5 = 1.5 >
	                                // 1.2, so 2.0 is kept with the INCREASED caption.
	                                sngTemp2 = foundationDepthChart(i, fltDistance, sngMatureHeight);
	                            if (sngTemp2 - sngGroundLevelAlteredBy > sngTemp) {
	                             sngTemp = sngTemp2;
	                             strResultMessage = "(measured from INCREASED     \nground level)";	                           
	                            }
	                            else {
	                              
		                          strResultMessage = "(measured from ORIGINAL    \nground level)";
	                            
	                            }
	                          }
	                          else if (sngGroundLevelAlteredBy< 0.0) {
	                            sngTemp = foundationDepthChart(i, fltDistance, sngMatureHeight);
	                            strResultMessage = "(measured from REDUCED    \nground level)";
	                            
	                          }
	                          
	                        }
	                        else if (strStatus.equals("Removed")) {
	                          
	                          if (sngGroundLevelAlteredBy < 0.0) {
	                            strResultMessage = "(measured from REDUCED    \nground level)";
		                          
	                          }
	                          else {
	                        	  strResultMessage = "(measured from ORIGINAL    \nground level)";
	                                         
	                          }
	                          
	                          if (sngGroundLevelAlteredBy > 0.0) {
	                        	  
	                            if (sngActualHeight <= 0.5 * sngMatureHeight) {
	                              sngTemp = foundationDepthChart(i, fltDistance, sngActualHeight);
	                            }
	                            else {
	                              sngTemp = foundationDepthChart(i, fltDistance, sngMatureHeight);
	                            }
	                            // A removed tree on raised ground always gets the ORIGINAL
	                            // caption, with no mature-height comparison.
	                            strResultMessage = "(measured from ORIGINAL    \nground level)";
	                        
	                          }
	                          else if (sngGroundLevelAlteredBy < 0.0) {
	                        	  if (sngActualHeight <= 0.5 * sngMatureHeight) {
	  	                              sngTemp = foundationDepthChart(i, fltDistance, sngActualHeight);
	  	                            }
	  	                            else {
	  	                              sngTemp = foundationDepthChart(i, fltDistance, sngMatureHeight);
	  	                            }
	                                    sngTemp2 = Double.parseDouble(strMinFoundationDepthOutsideZOI);
	                            // sngGroundLevelAlteredBy is negative here, so the test is minimum
	                            // plus the reduction. For a minimum of 1.0, a reduction of -0.5
	                            // and a chart depth of 1.2, 1.5 > 1.2, and the depth taken is the
	                            // minimum itself, 1.0.
	                            if (sngTemp2 - sngGroundLevelAlteredBy > sngTemp) {
	                             sngTemp = sngTemp2;
	                             strResultMessage = "(measured from REDUCED    \nground level)";	                           
	                            }
	                            else {
	                              
		                          strResultMessage = "(measured from ORIGINAL    \nground level)";
	                            
	                            }
	                          }

	                        }
	                        else if (strStatus.equals("Proposed")) {

	                        	if (sngGroundLevelAlteredBy < 0.0) {
	                                strResultMessage = "(measured from REDUCED    \nground level)";
	      	                          
	                        	}
	                        	else {
	                              strResultMessage = "(measured from ORIGINAL    \nground level)";
	                          
	                        	}
	                            

	                        	if (sngGroundLevelAlteredBy > 0.0) {

	                        	    sngTemp = foundationDepthChart(i, fltDistance, sngMatureHeight);

	                        	    sngTemp2 = Double.parseDouble(strMinFoundationDepthOutsideZOI);
	                        	    // For a minimum of 1.0, a rise of 0.6 and a chart depth of
	                        	    // 1.4, 1.6 > 1.4, so the depth becomes 1.0 with the ORIGINAL
	                        	    // caption; otherwise the chart depth stands with the INCREASED
	                        	    // caption.
	                        	    if (sngTemp2 + sngGroundLevelAlteredBy > sngTemp) {
	                        		sngTemp = sngTemp2;
	                            	strResultMessage = "(measured from ORIGINAL    \nground level)";
	        	                           
	                        	    }
	                        	    else {

	                            strResultMessage = "(measured from INCREASED    \nground level)";
	                           
	                        	    }
	                        	}
	                        	else if (sngGroundLevelAlteredBy< 0.0) {
	                        	    // A proposed tree on reduced ground is always charted at
	                        	    // mature height.
	                        	    sngTemp = foundationDepthChart(i, fltDistance, sngMatureHeight);
	                            strResultMessage = "(measured from REDUCED    \nground level)";
	                     
	                        	}
	                      
	                        }
	                      }
	            
	      
	                  }
	                 
	                  
	                  //Save tree number and depth if the depth calculated is at least the previously calculated one.
	                  if (sngTemp >= sngFoundationDepth) {
	                    // Using >= means a later tree with an equal depth takes over as governing,
	                    // and its caption replaces the earlier one.
	                    sngFoundationDepth = sngTemp;
	                    intTreeGoverningDepthDesign = i;
	                    strGroundLevelCaption = strResultMessage;
	                  }
	                  else if (intTreeGoverningDepthDesign ==  -1) {
	                    // The first tree that reaches this step becomes governing even when it
	                    // lies outside its zone and scored 0. So "None" is returned only when no
	                    // tree reaches this step.
	                    intTreeGoverningDepthDesign = i;
	                  }
	                  
	                  // Sets the per-tree message. The governing tree's caption replaces it after
	                  // the loop.
	                  if (sngGroundLevelAlteredBy == 0 ){
	                    strResultMessage = "                                                ";
	                  }else if (sngTemp < sngFoundationDepth) {
	                    if (sngGroundLevelAlteredBy < 0.0) {
	                        strResultMessage = "(measured from REDUCED    \nground level)";
	                      
	                    }
	                    else {
	                    	strResultMessage = "(measured from ORIGINAL    \nground level)";
	                    
	                    }
	                  }
	        
	      }
	    }

			
	   } 
	   
	        catch (Exception e) {
	        	
	        	// A row that fails to parse is reported and skipped, and the loop goes on with the
	        	// next tree.
	        	e.printStackTrace();
	  		  System.out.println("error in treeGoverningDepthDesign");	        	
	        }  

	        // Resetting stops a tree outside its zone, or one whose status matches no branch, from
	        // carrying over the previous tree's depth.
	        sngTemp = 0;
	    
	      }
	        
	      // The governing tree's caption is the result message, whatever the trees after it set.
	      if (!strGroundLevelCaption.equals("")) {
	        strResultMessage = strGroundLevelCaption;
	      }

	      // "None" when no row reached the save step; otherwise the governing tree's name from
	      // column 1.
	      if (intTreeGoverningDepthDesign == -1) {
	        treeGoverningDepthDesign ="None";
	      }
	      else {
	        treeGoverningDepthDesign =  straTrees[intTreeGoverningDepthDesign][1];
	      }
	        
		     return treeGoverningDepthDesign;
		
		}
		
		
		
		/**
		 * Rounds the governing depth to two places with UK symbols ('.' decimal point), parses it
		 * back, and pads a single decimal digit.
		 */
		public String getDepthWithoutCZReduction(){
				
		  DecimalFormat df2 = new DecimalFormat("#,###,###,##0.00", new DecimalFormatSymbols(Locale.UK));
		  
		  double dd2dec = Double.parseDouble(df2.format(sngFoundationDepth));
		  
		  String returnVal = String.valueOf(dd2dec);
		  // String.valueOf(1.5) is "1.5", three characters, so it becomes "1.50"; "1.25" is left
		  // as it is.
		  if (returnVal.length()==3){
		  	returnVal = returnVal + "0";
		  }
			  
		   return returnVal;
		
		}
		
		/**
		 * Has a side effect: it may overwrite the result message, so getResultMessage differs
		 * depending on whether this ran.
		 */
		public String getDepthWithCZReduction(){
		
			DecimalFormat df2 = new DecimalFormat("#,###,###,##0.00", new DecimalFormatSymbols(Locale.UK));
			  
			// Example: a depth of 3.0 and a climate zone value of 0.3 give 2.7. That is above 2.5,
			// so the warning message is set and "2.70" is returned.
			double depthWithCZReduction = sngFoundationDepth - Double.parseDouble(strClimateZone);
	
			// The reduction never takes the depth below the site minimum.
			if (depthWithCZReduction < Double.parseDouble(strMinFoundationDepthOutsideZOI)){
				
				depthWithCZReduction = Double.parseDouble(strMinFoundationDepthOutsideZOI);
			}
			
			if (depthWithCZReduction > sngFoundationDepthMax){
				
				strResultMessage = FOUNDATION_DEPTH_MSG;
			}
			
			double dd2dec = Double.parseDouble(df2.format(depthWithCZReduction));
		  
			String returnVal = String.valueOf(dd2dec);
			  if (returnVal.length()==3){
			  	returnVal = returnVal + "0";
			  }
			
		   return returnVal;
		
		}
		
		public String getMinFoundationDepthOutsideZOI(){
			  
		 return strMinFoundationDepthOutsideZOI;
		}
		
		public double getDoubleMinFoundationDepthOutsideZOI(){
			  
			 return Double.parseDouble(strMinFoundationDepthOutsideZOI);
		}
		
		/**
		 * Goes through getDepthWithCZReduction, so it can also set the warning message.
		 */
		public double getDoubleDepthWithCZReduction(){
			  
			return Double.parseDouble(getDepthWithCZReduction());		 
		}
		
		public String getTimberVoid(){
		  
			return strTimberVoid;
		}
		
		public String getConcreteVoid(){
			  
			return strConcreteVoid;
		}
		
		public String getCompressibleMaterial(){
			
			return strCompressibleMaterial;
		}
		
		public String getGroundlevelAltered(){
		  
			// Carries the "-" prefix added in the constructor when the site is flagged "Reduced".
			return strGroundlevelAltered;
		}
		public String getClimateZone(){
		  
			return strClimateZone;
		}
		
		/**
		 * Returns the caption from the last treeGoverningDepthDesign call, or FOUNDATION_DEPTH_MSG
		 * if getDepthWithCZReduction found the depth above the limit.
		 */
		public String getResultMessage(){
			
			return strResultMessage;
		}
		
		
		/********************************************************************
		 * Lists the trees whose reduced foundation depth exceeds 1.5m.
		 **********************************************************************/
		public String treesGoverningHeaveDesign() {
			
		  double sngTemp = 0.0;
		  double sngGroundLevelAlteredBy = 0.0;
		  double sngZoneOfInfluenceMatureHtFactor;
		    
		  // As in treeGoverningDepthDesign, an empty value or "0.00" means the ground level is
		  // unaltered.
		  if (!strGroundlevelAltered.equals("")&&!strGroundlevelAltered.equals("0.00")) {
		    sngGroundLevelAlteredBy = Double.parseDouble(strGroundlevelAltered);
		  }
		   
		  String treesGoverningHeaveDesign = "";
		  
		  // Uses the same row columns and skip rules as treeGoverningDepthDesign, but ignores
		  // status.
		  for (int i = 0;i<intTreeCount;i++) {
		        try {
		      
		    if (straTrees[i][1]!=null && straTrees[i][1] .indexOf("Deleted")<0) {
		    	  
		      String strTreeName = straTrees[i][1];
		      double sngMatureHeight = Double.parseDouble(straTrees[i][5]);
		      double sngActualHeight = Double.parseDouble(straTrees[i][7]);
		      double fltDistance = Double.parseDouble(straTrees[i][8]);
		      sngZoneOfInfluenceMatureHtFactor = Double.parseDouble(straTrees[i][9]);

		      if (straTrees[i][1].indexOf(" ")== -1 ) {
		      	if (sngZoneOfInfluenceMatureHtFactor * sngMatureHeight >= fltDistance) {
		      	    // Any tree, whatever its status, is charted at its actual height when that is
		      	    // at most half its mature height.
		      	    if (sngActualHeight <= 0.5 * sngMatureHeight) {
		      	        sngTemp = foundationDepthChart(i, fltDistance, sngActualHeight);
		      	    }
		      	    else {
		      	        sngTemp = foundationDepthChart(i, fltDistance, sngMatureHeight);
		      	    }
		      	    // Example: a chart depth of 2.2, a climate zone value of 0.3 and a reduction
		      	    // of -0.5 give 2.2 - 0.3 - 0.5 = 1.4, which is not above 1.5, so the tree is
		      	    // not listed. A rise is not added.
		      	    sngTemp = sngTemp - Double.parseDouble(strClimateZone);
		      	    if (sngGroundLevelAlteredBy < 0.0) {
		      	        sngTemp = sngTemp + sngGroundLevelAlteredBy;
		      	    }

		      	    if (sngTemp > 1.5) {
		      	        // Builds a comma-and-space separated list of names in table order; an
		      	        // empty string means no tree is over the limit.
		      	        if (treesGoverningHeaveDesign =="") {
		      	        	treesGoverningHeaveDesign =  strTreeName;
		      	        }
		      	        else {
		      	        	treesGoverningHeaveDesign = treesGoverningHeaveDesign + ", " + strTreeName;
		      	          
		      	        }
		      	    }
		        }
		      }
		      
		    }

		   } 
		   
		        catch (Exception e) {
		        	// A failing row is reported and skipped; the other trees are still checked.
		        	System.out.println("erro in treesGoverningHeaveDesign");
		        	e.printStackTrace();
		        } 
		        
	      }
		     
		     return treesGoverningHeaveDesign;
		
		}
		
	
	/**********************************************************************************
	 * Reads the foundation depth from the chart entry matching the volume change
	 * potential, tree group and water demand of the given tree.
	 ***********************************************************************************/
	public double foundationDepthChart(int intTree, double sngD, double sngH) {

		double foundationDepthChart = 0;

		double sngX = 0;
		double sngGradient = 0;
		double sngIntercept = 0;

		// A zero height returns 0 and avoids dividing by zero in the ratio below.
		if (sngH == 0) {
			return foundationDepthChart;
		}

		// The chart is read by the ratio of distance to height, not by distance alone.
		sngX = sngD / sngH;
		AnFoundationDepthEntry foundationDepthEntry;
		DecimalFormat df2 = new DecimalFormat("#,###,###,##0.00", new DecimalFormatSymbols(Locale.UK));
		DepthData ddFoundation = new DepthData();

		try {
			// The chart file is loaded again on every call. Keys come from this load, and entries
			// are fetched from the same DepthData's hash table, so the load must come first.
			Vector vecKeys = ddFoundation
					.loadVectorData("foundationdepthchart.data");
			String key;

			for (int i = 0; i < vecKeys.size(); i++) {
				key = (String) vecKeys.get(i);

				foundationDepthEntry = (AnFoundationDepthEntry) ddFoundation
						.getHashTable().get(key);

				// get the entry that matches the volumnchange type, treegroup
				// and water demand
				if (strVolumnChangeID
						.equals(foundationDepthEntry.volumeChangePotentialID)
						&& foundationDepthEntry.treeGroupID
								.equals(straTrees[intTree][10])
						&& foundationDepthEntry.waterDemandID
								.equals(straTrees[intTree][11])) {
					// found the one
					sngGradient = Double
							.parseDouble(foundationDepthEntry.gradientNumerator)
							/ Double
									.parseDouble(foundationDepthEntry.gradientDenominator);
					// Example: an entry with gradient 1/2 and intercept -3, distance 10 and height
					// 20 gives x = 0.5, 0.25 - 3 = -2.75, negated to 2.75.
					sngIntercept = Double
							.parseDouble(foundationDepthEntry.yIntercept);
					foundationDepthChart = sngGradient * sngX + sngIntercept;
					foundationDepthChart = foundationDepthChart * -1;
		
					// Chart depths below the site minimum are raised to it.
					if (foundationDepthChart<Double.parseDouble(strMinFoundationDepthOutsideZOI)){
						foundationDepthChart = Double.parseDouble(strMinFoundationDepthOutsideZOI);						
					}
			
					// Rounded to two places before returning, so callers compare two-place values.
					foundationDepthChart = Double.parseDouble(df2.format(foundationDepthChart));
							
					// the relevant record was found
					return foundationDepthChart;
				}

			}

		} catch (Exception ex) {

			ex.printStackTrace();
			System.out.println("erro in foundationDepthChart");
			
		}

		// Reached when no entry matches or an exception occurs, and returns 0.0.
		foundationDepthChart = Double.parseDouble(df2.format(foundationDepthChart));
		
	
		return foundationDepthChart;
	}

}
