package com.vuforia;

/**
 * Stand-in for the Vuforia AR SDK's State (not served): only the parameter type of
 * SampleAppRendererControl.renderFrame.
 */
public class State {
}
