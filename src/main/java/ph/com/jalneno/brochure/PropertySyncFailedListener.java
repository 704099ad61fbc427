/*
 * Defines a one-method callback whose onSyncFailed receives an ObjGetResultProperties value.
 */
package ph.com.jalneno.brochure;

import ph.com.jalneno.brochure.restapi.result.ObjGetResultProperties;

public interface PropertySyncFailedListener {
    void onSyncFailed(ObjGetResultProperties failedProperty);
}
