/*
 * Callback contract that receives an integer menu command and returns a boolean result.
 */
package ph.com.jalneno.brochure.explore.VuforiaAr.UI_vuforia.SampleAppMenu;

public interface SampleAppMenuInterface
{

    public boolean menuProcess(int command);
}
