package app.db.migrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brivoro.drive.api.json.resources.enums.DefaultRenditionFirstPageSpread;

import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppObjectMapperTest {

    public static class Envelope {
        public String message;
        public Date updatedAt;
        public DefaultRenditionFirstPageSpread spread;
    }

    @Test
    public void readsEnvelopeWithEmptyStringDateAndEnumByWireValue() throws Exception {
        Envelope e = new AppObjectMapper().readValue(
                "{\"message\":\"\",\"updatedAt\":\"2016-03-01T12:34:56Z\",\"spread\":\"left\",\"unknown\":1}",
                Envelope.class);
        assertNull(e.message);
        assertEquals(1456835696000L, e.updatedAt.getTime());
        assertEquals(DefaultRenditionFirstPageSpread.LEFT, e.spread);
        Map<?, ?> written = new AppObjectMapper().readValue(new AppObjectMapper().writeValueAsString(e), Map.class);
        assertEquals("left", written.get("spread"));
    }
}
