/*
 * Plays a video in two ways and checks what the player, the related list and the backend get. The
 * first test enters from the video centre's list for category 31 and follows the row click to
 * VideoPlayActivity. The second starts VideoPlayActivityForPush with nothing but an id, so the
 * video and then its category have to be fetched before anything shows. Both tests end with a
 * further step: a tap on the register prompt, or a click on a related video whose intent is then
 * checked.
 */
package com.pelberen.app.learning;

import static com.pelberen.app.news.NewsSteps.asked;
import static com.pelberen.app.news.NewsSteps.await;
import static com.pelberen.app.news.NewsSteps.listOf;
import static com.pelberen.app.news.NewsSteps.row;
import static com.pelberen.app.news.NewsSteps.textsIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.learning.activity.InvestLearningActivity;
import com.pelberen.app.learning.activity.VideoPlayActivity;
import com.pelberen.app.learning.activity.VideoPlayActivityForPush;
import com.pelberen.app.learning.fragment.VideoCenterFragment;
import com.pelberen.app.login.RegisterActivity;
import com.pelberen.entity.Video;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jzvd.JzvdStd;

/** Video playing: a video of the centre, and a video a push names by its id. */
public class VideoPlayTest extends AppTest {

    @Test
    public void aVideoOfTheCentrePlaysAmongItsCategorysVideosWithTheRegisterPrompt() {
        // Started without an action, the centre opens on its default category, whose list is keyed
        // "31".
        InvestLearningActivity.startActivity(RuntimeEnvironment.getApplication());
        InvestLearningActivity learning = follow(InvestLearningActivity.class);
        RecyclerView videos = listOf(await(learning, VideoCenterFragment.class), "31");
        waitFor("the videos", () -> videos.getAdapter().getItemCount() == 3);
        row(videos, 1).performClick();
        VideoPlayActivity play = follow(VideoPlayActivity.class);

        JzvdStd player = play.findViewById(R.id.jz_video);
        // The regex accepts any host after "h5.", so the check holds whatever domain the config
        // gave; 510 is the id of the clicked second row.
        assertTrue(String.valueOf(player.jzDataSource.getCurrentUrl()).matches("https://h5\\..*/media/510\\.mp4"));
        assertEquals("手把手：挂单", player.jzDataSource.title);
        assertTrue(texts(play).contains("手把手：挂单"));
        RecyclerView related = play.findViewById(R.id.rv);
        waitFor("the related videos", () -> related.getAdapter().getItemCount() == 4);
        // The related list asks for the same category the clicked video came from.
        assertEquals("31", backend.last("/api/videolist").param("catid"));
        assertTrue(textsIn(row(related, 3)).contains("手把手：平仓"));

        tap(play, R.id.tv_reg);
        nextStarted(RegisterActivity.class);
    }

    @Test
    public void aPushedVideoIsFetchedByItsIdAndItsRelatedVideosPlayInTheirCategory() {
        // Only the id "513" is passed, so the player has no data source until /api/video answers,
        // hence the null poll.
        VideoPlayActivityForPush.startActivity(RuntimeEnvironment.getApplication(), "513");
        VideoPlayActivityForPush play = follow(VideoPlayActivityForPush.class);
        asked("/api/video", "id", "513");
        JzvdStd player = play.findViewById(R.id.jz_video);
        waitFor("the video", () -> player.jzDataSource != null);
        assertTrue(String.valueOf(player.jzDataSource.getCurrentUrl()).endsWith("/media/513.mp4"));
        // Category 32 comes from the fetched video, since the intent carried only the id.
        asked("/api/videolist", "catid", "32");
        RecyclerView related = play.findViewById(R.id.rv);
        waitFor("the related videos", () -> related.getAdapter().getItemCount() == 3);
        assertTrue(play.findViewById(R.id.tv_reg).isShown());

        // Row 1 is video 512, and its intent carries the category 32 learned from the fetch.
        row(related, 1).performClick();
        Intent next = nextStarted(VideoPlayActivity.class);
        assertEquals("512", ((Video) next.getSerializableExtra("video")).getId());
        assertEquals("32", next.getStringExtra("id"));
    }
}
