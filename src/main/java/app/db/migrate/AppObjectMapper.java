/*
 * Configures a Jackson ObjectMapper for the app's JSON. Dates are written as ISO 8601 text rather
 * than numbers, and enums are written and read through toString. Unknown properties are ignored,
 * and every String is read through StringDeserializer.
 */
package app.db.migrate;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.util.ISO8601DateFormat;

public class AppObjectMapper extends ObjectMapper {

    public AppObjectMapper() {
        super();

        //Dateのシリアライズ時にnumber of milisecond形式を無効
        this.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);

        //ENUMのシリアライズ時にtoStringの結果、
        //デシリアライズ時にもtoStringを利用して変換
        this.configure(SerializationFeature.WRITE_ENUMS_USING_TO_STRING, true);
        // Reading enums by toString has to match writing them by toString, or enum values this
        // mapper writes would not read back.
        this.configure(DeserializationFeature.READ_ENUMS_USING_TO_STRING, true);

        //未適正なプロパティを除外
        this.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        //DateのフォーマットをISO8601にする
        this.setDateFormat(new ISO8601DateFormat());

        //String型カスタムDeserializerの生成
        StringDeserializer stringDeserializer = new StringDeserializer();

        //DeserializerModuleを登録
        SimpleModule deserializerModule = new SimpleModule("StringDeserializerModule", new Version(1, 0, 0, null));
        // Registered for String.class, so in this mapper any bound String field gets an empty JSON
        // string as null.
        deserializerModule.addDeserializer(String.class, stringDeserializer);
        this.registerModule(deserializerModule);

    }

}
