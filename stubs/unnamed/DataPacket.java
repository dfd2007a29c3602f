// Stand-in for media3's TsPayloadReader.TrackIdGenerator under the renamed name DataPacket.
package unnamed;

public interface DataPacket {
}
