package org.lorvotec.mall.dream;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.lorvotec.mall.R;
import org.lorvotec.mall.TestServer;
import org.lorvotec.mall.ui.activity.MainActivity;
import org.lorvotec.mall.ui.widget.BottomBar;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Small helpers of the dream-city tests. */
final class DreamKit {
    private DreamKit() {
    }

    /** Calls the server as the member with this phone would (another user than the app's). */
    static JsonObject call(String phone, String method, String path, String json) throws Exception {
        Request.Builder request = new Request.Builder()
                .url(TestServer.get().baseUrl() + "api/member-api/" + path)
                .header("token", TestServer.tokenFor(phone));
        if (json != null) {
            request.method(method, RequestBody.create(MediaType.get("application/json"), json));
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** A dream published by the member with this phone. */
    static void createDream(String phone, int type, String subject, int score) throws Exception {
        JsonObject reply = call(phone, "POST", "pri/dream/createDream", "{\"type\":" + type + ",\"subject\":\"" + subject
                + "\",\"content\":\"" + subject + "\",\"dreamScore\":" + score + ",\"images\":\"http://pic/1.png\"}");
        if (reply.get("code").getAsInt() != 200) {
            throw new AssertionError(reply.toString());
        }
    }

    /** A design published by the member with this phone. */
    static void createDesign(String phone, String name) throws Exception {
        JsonObject reply = call(phone, "POST", "pri/design/create", "{\"name\":\"" + name
                + "\",\"domain\":\"家居\",\"pics\":\"http://pic/" + name.hashCode() + ".png\"}");
        if (reply.get("code").getAsInt() != 200) {
            throw new AssertionError(reply.toString());
        }
    }

    /** The first dream of the list the member with this phone gets for this query. */
    static JsonObject firstDream(String phone, String query) throws Exception {
        return call(phone, "GET", "pri/dream/list?" + query, null).getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject();
    }

    /** The first list inside the view. */
    static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view showing exactly this text, inside the given one. */
    static View withText(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return child;
            }
            View found = child instanceof ViewGroup ? withText((ViewGroup) child, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The subjects of the dream list the member with this phone gets for this query. */
    static String subjects(String phone, String query) throws Exception {
        List<String> subjects = new ArrayList<>();
        JsonObject reply = call(phone, "GET", "pri/dream/list?" + query, null);
        for (JsonElement dream : reply.getAsJsonObject("data").getAsJsonArray("list")) {
            subjects.add(dream.getAsJsonObject().get("subject").getAsString());
        }
        return subjects.toString();
    }

    /** The texts of a view and everything inside it, each followed by "|". */
    static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** A tap by the user: later than the double-click guard of the last one. */
    static void click(View view) throws InterruptedException {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        TestServer.settle();
    }

    /** Taps a tab of the main screen's bottom bar. */
    static void tab(MainActivity main, int index) throws InterruptedException {
        click(((BottomBar) main.findViewById(R.id.bb_main_bottom)).getAllItems().get(index));
    }

    /** The child view of the row at this position of a list. */
    static View row(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        return find(manager, type, -1);
    }

    /** The first fragment of this type (with this "key_type" argument unless -1), nested or not. */
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type, int keyType) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && (keyType == -1 || fragment.getArguments() != null
                    && fragment.getArguments().getInt("key_type") == keyType)) {
                return type.cast(fragment);
            }
            if (fragment.isAdded()) {
                T found = find(fragment.getChildFragmentManager(), type, keyType);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Puts one small picture in the folder the picture picker reads. */
    static void pictures() throws Exception {
        File dir = Files.createTempDirectory("pictures").toFile();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("picture.dir", dir.getAbsolutePath());
    }
}
