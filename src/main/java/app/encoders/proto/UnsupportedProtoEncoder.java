/*
 * Fallback proto encoder that never writes output. Each call throws an EncodingException whose
 * message names the object's canonical class name after "Couldn't find encoder for type ".
 */
package app.encoders.proto;

import app.util.GeometryUtils;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class UnsupportedProtoEncoder
implements ObjectEncoder {
    public static final UnsupportedProtoEncoder INSTANCE = new UnsupportedProtoEncoder();

    @Override
    public final void encode(Object o, Object o2) {
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o2;
        throw new EncodingException(GeometryUtils.newBuilder("Couldn't find encoder for type ").append(o.getClass().getCanonicalName()).toString());
    }
}
