/*
 * Entry point that opens the welcome screen, passing true to its constructor.
 */
package com.dralerio.pda.depthCalc;

public class RunDepthCalculator
{
    public RunDepthCalculator(){}
    public static void main(String args[])
    {
        WelcomeScreen ws=new WelcomeScreen(true);
        ws.setVisible(true);
    }
    
}
