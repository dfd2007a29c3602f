/*
 * Serializer for SourceInfo values under the serial name app.videolist.shared.tv.LiveResolver,
 * with six elements in a fixed order: pageUrl, referer, stream, direct, session and steps.
 * Decoding reads elements by index until -1, tracking in a bit mask which ones arrived, and hands
 * that mask to the SourceInfo constructor. Encoding always writes pageUrl and writes the rest only
 * when needed. The element indices have to match across the descriptor, the decode switch, b() and
 * d().
 */
package unnamed;

import java.util.List;

public final class LiveResolverSerializer implements dj1 {

    public static final LiveResolverSerializer INSTANCE;

    private static final c64 descriptor;

    static {
        LiveResolverSerializer serializer = new LiveResolverSerializer();
        INSTANCE = serializer;
        si3 pluginGeneratedSerialDescriptor$ui = new si3("app.videolist.shared.tv.LiveResolver", serializer, 6);
        // pageUrl is registered with false and the other five elements with true.
        pluginGeneratedSerialDescriptor$ui.l("pageUrl", false);
        pluginGeneratedSerialDescriptor$ui.l("referer", true);
        pluginGeneratedSerialDescriptor$ui.l("stream", true);
        pluginGeneratedSerialDescriptor$ui.l("direct", true);
        pluginGeneratedSerialDescriptor$ui.l("session", true);
        pluginGeneratedSerialDescriptor$ui.l("steps", true);
        descriptor = pluginGeneratedSerialDescriptor$ui;
    }

    @Override
    public final Object a(nl0 decoder) {
        c64 descriptor = LiveResolverSerializer.descriptor;
        sa0 input = decoder.C(descriptor);
        LazyValue[] $childSerializers = SourceInfo.$childSerializers;
        String pageUrl = null;
        String referer = null;
        String stream = null;
        boolean direct = false;
        String session = null;
        List steps = null;
        // Bit i marks element i as read: pageUrl sets 0x1, direct 0x8 and steps 0x20, so input
        // holding only pageUrl and direct ends with mask 0x9.
        int mask = 0;
        boolean reading = true;
        while (reading) {
            int index = input.h(descriptor);
            switch (index) {
                case 0:
                    pageUrl = input.o(descriptor, 0);
                    mask |= 0x1;
                    break;
                case 1:
                    referer = (String) input.g(descriptor, 1, il4.a, referer);
                    mask |= 0x2;
                    break;
                case 2:
                    stream = input.o(descriptor, 2);
                    mask |= 0x4;
                    break;
                case 3:
                    direct = input.t(descriptor, 3);
                    mask |= 0x8;
                    break;
                case 4:
                    session = (String) input.g(descriptor, 4, il4.a, session);
                    mask |= 0x10;
                    break;
                case 5:
                    // The previously decoded value is passed back in, so a repeated key hands the
                    // earlier list to input.w.
                    steps = (List) input.w(descriptor, 5, (w42) $childSerializers[5].getValue(), steps);
                    mask |= 0x20;
                    break;
                case -1:
                    reading = false;
                    break;
                // Any index other than 0 to 5 or -1 is reported through ErrorUtils.unknownElement,
                // and decoding returns null.
                default:
                    ErrorUtils.unknownElement(index);
                    return null;
            }
        }
        input.r(descriptor);
        return new SourceInfo(mask, pageUrl, referer, stream, direct, session, steps);
    }

    @Override
    public final w42[] b() {
        LazyValue[] $childSerializers = SourceInfo.$childSerializers;
        // Array positions are element indices; referer and session are wrapped with v7.F, and
        // steps uses the child serializer stored at slot 5 of SourceInfo.$childSerializers.
        return new w42[] {
                il4.a,
                v7.F(il4.a),
                il4.a,
                mq.a,
                v7.F(il4.a),
                (w42) $childSerializers[5].getValue(),
        };
    }

    @Override
    public final void d(ar encoder, Object o) {
        SourceInfo value = (SourceInfo) o;
        // Dereferences the value, so a null argument throws a NullPointerException before anything
        // is written.
        value.getClass();
        c64 descriptor = LiveResolverSerializer.descriptor;
        ar output = encoder.i(descriptor);
        LazyValue[] $childSerializers = SourceInfo.$childSerializers;
        String pageUrl = value.pageUrl;
        List steps = value.steps;
        String session = value.session;
        boolean direct = value.direct;
        String stream = value.stream;
        String referer = value.referer;
        output.E(descriptor, 0, pageUrl);
        // Optional fields are written only when they differ from their defaults or the format requires them.
        if (output.N(descriptor) || referer != null) {
            output.z(descriptor, 1, il4.a, referer);
        }
        // stream is compared with the literal \.m3u8(\?|$); a value with that stream, direct
        // false, null referer and session, and steps equal to e31.a writes only pageUrl unless N
        // returns true.
        if (output.N(descriptor) || !ObjectsUtil.areEqual(stream, "\\.m3u8(\\?|$)")) {
            output.E(descriptor, 2, stream);
        }
        if (output.N(descriptor) || direct) {
            output.l(descriptor, 3, direct);
        }
        if (output.N(descriptor) || session != null) {
            output.z(descriptor, 4, il4.a, session);
        }
        if (output.N(descriptor) || !ObjectsUtil.areEqual(steps, e31.a)) {
            output.A(descriptor, 5, (w42) $childSerializers[5].getValue(), steps);
        }
        output.G(descriptor);
    }

    @Override
    public final c64 e() {
        return descriptor;
    }
}
