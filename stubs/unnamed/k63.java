// Stand-in for ktor's OutgoingContent.ReadChannelContent (a request body read from a channel)
// under the renamed name k63, with its renamed members: a the content length, b the content type.
package unnamed;

public abstract class k63 {
    public abstract Long a();

    public abstract ne0 b();
}
