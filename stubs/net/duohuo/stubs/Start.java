package net.duohuo.stubs;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.magappx.main.FragmentDisplayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part: starts FragmentDisplayActivity under Robolectric against ApiServer, waits for
 * the load and prints the screen's title, then each row's text:
 * mvn -q test -Dtest=Start -Dscheme=allSubjectList -Dargs=groupId=3
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Rule
    public ApiServer server = new ApiServer();

    @Test
    public void start() throws Exception {
        Activity activity = open(System.getProperty("scheme"), System.getProperty("args", ""));
        System.out.println(activity.getTitle());
        for (String row : rows(activity)) {
            System.out.println(row);
        }
    }

    /** Opens the scheme's screen with the args ("key=value&...") as string extras. */
    public static Activity open(String scheme, String args) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentDisplayActivity.class).putExtra("scheme", scheme);
        for (String pair : args.split("&")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        Activity activity = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        ApiServer.await();
        return activity;
    }

    /** The shown rows' texts. */
    public static List<String> rows(Activity activity) {
        ListView list = activity.findViewById(R.id.listview);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }
}
