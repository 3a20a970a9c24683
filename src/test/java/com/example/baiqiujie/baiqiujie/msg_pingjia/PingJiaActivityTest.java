/*
 * Checks the review list screen against the stub server's reviews. open() prepares the stub server
 * through AppDriver and launches the screen with the goods id as the mainGoodsId extra. An empty
 * id must list reviews of different goods together, while the id g1 must list only that goods'
 * review.
 */
package com.example.baiqiujie.baiqiujie.msg_pingjia;

import static com.example.baiqiujie.baiqiujie.AppDriver.launch;
import static com.example.baiqiujie.baiqiujie.AppDriver.texts;
import static com.example.baiqiujie.baiqiujie.AppDriver.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.baiqiujie.baiqiujie.AppDriver;
import com.example.baiqiujie.baiqiujie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class PingJiaActivityTest {
    private static PingJiaActivity open(String goodsId) throws Exception {
        AppDriver.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PingJiaActivity.class).putExtra("mainGoodsId", goodsId);
        return launch(PingJiaActivity.class, intent);
    }

    @Test
    public void shopWideAndPerGoodsReviews() throws Exception {
        PingJiaActivity all = open("");
        // The reviews load after launch, so waitFor polls the view texts until the first one
        // appears; the second is then expected in the same list without waiting again.
        assertTrue(waitFor(() -> texts(all.getWindow().getDecorView()).contains("很保湿，不油腻。")));
        assertTrue(texts(all.getWindow().getDecorView()).contains("面料很舒服，尺码标准。"));

        PingJiaActivity one = open("g1");
        assertTrue(waitFor(() -> texts(one.getWindow().getDecorView()).contains("面料很舒服，尺码标准。")));
        // This negative check only means something after the waitFor above has seen the list
        // loaded; on an empty screen it would pass anyway.
        assertFalse(texts(one.getWindow().getDecorView()).contains("很保湿，不油腻。"));
    }
}
