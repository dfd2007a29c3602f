/*
 * Request wrapper that reports every property of the wrapped request, namely a(), attributes, d(),
 * method and URL, but returns $body from q() in place of the wrapped body.
 */
package unnamed;

public final class ForwardingRequest implements xs1 {

    public final xs1 $this_withBody;

    public final oy3 $body;

    public ForwardingRequest(oy3 $body, xs1 $this_withBody) {
        this.$this_withBody = $this_withBody;
        this.$body = $body;
    }

    @Override
    public final vl1 a() {
        return $this_withBody.a();
    }

    @Override
    public final tb0 getAttributes() {
        return $this_withBody.getAttributes();
    }

    @Override
    public final ag0 d() {
        return $this_withBody.d();
    }

    @Override
    public final is1 getMethod() {
        return $this_withBody.getMethod();
    }

    @Override
    public final ra5 getUrl() {
        return $this_withBody.getUrl();
    }

    /**
     * Only member that does not delegate to $this_withBody.
     */
    @Override
    public final kr1 q() {
        return $body;
    }
}
