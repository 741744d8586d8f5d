/*
 * Routes JSON population to the proxy class that matches the model type of the object, for both
 * JSONObject input and streaming JsonReader input. Each method works out the model class name,
 * compares it with Page, Name and TextInfo in turn, calls the matching proxy's static populate
 * method, and throws RealmException for any other class.
 */
package io.realm;

import android.util.JsonReader;

import app.util.GeometryUtils;

import com.brivoro.android.name.model.Name;
import com.brivoro.android.name.model.Page;
import com.brivoro.android.name.model.TextInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.RealmJson;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RealmJsonImpl implements RealmJson {

    @Override
    public <E extends RealmObject> void populateUsingJsonObject(E realmObject, JSONObject json)
            throws JSONException {
        // A managed object is a proxy subclass, as PageRealmProxy extends Page, so its superclass
        // names the model. An object with a null realm uses its own class name. For example, a
        // managed PageRealmProxy and a plain Page both resolve to Page.
        String className = (realmObject.realm != null)
                ? realmObject.getClass().getSuperclass().getName()
                : realmObject.getClass().getName();
        if (className.equals(Page.class.getName())) {
            PageRealmProxy.populateUsingJsonObject((Page) realmObject, json);
        } else if (className.equals(Name.class.getName())) {
            NameRealmProxy.populateUsingJsonObject((Name) realmObject, json);
        } else if (className.equals(TextInfo.class.getName())) {
            TextInfoRealmProxy.populateUsingJsonObject((TextInfo) realmObject, json);
        } else {
            // Reached for any class other than the three models, with the resolved class name in
            // the message.
            throw new RealmException(GeometryUtils.concat("Could not find the generated proxy class for ", className));
        }
    }

    @Override
    public <E extends RealmObject> void populateUsingJsonStream(E realmObject, JsonReader reader)
            throws IOException {
        // Uses the same class-name rule as the JSONObject variant, so both entry points route a
        // given object to the same proxy.
        String className = (realmObject.realm != null)
                ? realmObject.getClass().getSuperclass().getName()
                : realmObject.getClass().getName();
        if (className.equals(Page.class.getName())) {
            PageRealmProxy.populateUsingJsonStream((Page) realmObject, reader);
        } else if (className.equals(Name.class.getName())) {
            NameRealmProxy.populateUsingJsonStream((Name) realmObject, reader);
        } else if (className.equals(TextInfo.class.getName())) {
            TextInfoRealmProxy.populateUsingJsonStream((TextInfo) realmObject, reader);
        } else {
            throw new RealmException(GeometryUtils.concat("Could not find the generated proxy class for ", className));
        }
    }

}
