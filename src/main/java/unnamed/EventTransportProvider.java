/*
 * Supplies an event transport from the injected factory, always under the same transport name
 * string. The encoding and payload transformer are chosen by the format byte fixed at
 * construction.
 */
package unnamed;

public final class EventTransportProvider implements InstanceProvider {
   public final byte format;
   public final EventTransportFactory transport;

   public EventTransportProvider(EventTransportFactory transport, byte format) {
      this.format = format;
      this.transport = transport;
   }

   @Override
   public final Object get() {
      byte format = this.format;
      EventTransportFactory transport = this.transport;
      // Formats 0 and 2 use json encoding, while 1 and every other value use proto. Formats 0 and
      // 1 pass shared transformer instances; 2 and the default create a new transformer on each
      // get call.
      switch (format) {
         case 0:
            return transport.getTransport("FIREBASE_ML_SDK", new TransportEncoding("json"), MultiTypeHolder.CODE_9);
         case 1:
            return transport.getTransport("FIREBASE_ML_SDK", new TransportEncoding("proto"), EmptyMarker.protoTransformer);
         case 2:
            return transport.getTransport("FIREBASE_ML_SDK", new TransportEncoding("json"), new JsonTransformer((byte)18));
         default:
            return transport.getTransport("FIREBASE_ML_SDK", new TransportEncoding("proto"), new ProtoTransformer((byte)18));
      }
   }
}
