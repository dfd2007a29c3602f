// Stand-in for media3's MediaSourceEventListener under the renamed name jq2 (obfuscated members:
// f upstream discarded, g downstream format changed, q load canceled, w load completed, y load
// error, C load started).
package unnamed;

import java.io.IOException;

public interface jq2 {
    void f(int windowIndex, dq2 mediaPeriodId, rp2 mediaLoadData);

    void g(int windowIndex, dq2 mediaPeriodId, rp2 mediaLoadData);

    void q(int windowIndex, dq2 mediaPeriodId, th2 loadEventInfo, rp2 mediaLoadData);

    void w(int windowIndex, dq2 mediaPeriodId, th2 loadEventInfo, rp2 mediaLoadData);

    void y(int windowIndex, dq2 mediaPeriodId, th2 loadEventInfo, rp2 mediaLoadData, IOException error, boolean wasCanceled);

    void C(int windowIndex, dq2 mediaPeriodId, th2 loadEventInfo, rp2 mediaLoadData, int retryCount);
}
