// Stand-in for ktor's HttpRequest (io.ktor.client.request.HttpRequest) under the renamed name xs1,
// with its renamed members: a the call, getAttributes, d the coroutine context, getMethod, getUrl,
// q the body.
package unnamed;

public interface xs1 {
    vl1 a();

    tb0 getAttributes();

    ag0 d();

    is1 getMethod();

    ra5 getUrl();

    kr1 q();
}
