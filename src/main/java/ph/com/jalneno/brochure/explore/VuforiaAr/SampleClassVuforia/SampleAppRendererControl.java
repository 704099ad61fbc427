/*
 * Callback contract for drawing one frame from a tracking state and projection matrix.
 */
package ph.com.jalneno.brochure.explore.VuforiaAr.SampleClassVuforia;

import com.vuforia.State;

public interface SampleAppRendererControl
{

    public void renderFrame(State state, float[] projectionMatrix);

}
