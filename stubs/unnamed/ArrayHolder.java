// Stand-in for protobuf-lite's Internal.ProtobufList (shaded in datastore-preferences) under the
// renamed name ArrayHolder (type only).
package unnamed;

public interface ArrayHolder {
}
