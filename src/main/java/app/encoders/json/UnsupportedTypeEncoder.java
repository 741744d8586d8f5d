/*
 * Fallback encoder that always throws an EncodingException instead of encoding. The message ends
 * with the object's canonical class name, for example "Couldn't find encoder for type
 * java.lang.Object". The context argument is only cast.
 */
package app.encoders.json;

import app.util.GeometryUtils;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class UnsupportedTypeEncoder implements ObjectEncoder {
    public static final UnsupportedTypeEncoder INSTANCE = new UnsupportedTypeEncoder();

    @Override
    public final void encode(Object o, Object o2) {
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o2;
        throw new EncodingException(
                GeometryUtils.newBuilder("Couldn't find encoder for type ")
                        .append(o.getClass().getCanonicalName())
                        .toString());
    }
}
