/*
 * Calls each repository's factory and load method, which return LiveData of Resource, and awaits
 * the first posted value by observing it and running the main looper. The success tests check
 * status and data as served by StubServer. The error tests point the seripro.server system
 * property at a missing path, a silent socket or a closed port, and check which Resource.Status
 * each case maps to. Every such test restores the property to StubServer.url() in a finally block
 * so later tests in the class reach the server again. The last two tests check ApiClients' base
 * URLs and RetryInterceptor, with an interceptor that answers in place of the network.
 */
package com.garlelio.seripro.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import org.robolectric.RuntimeEnvironment;

import com.garlelio.seripro.pojo.List.CustomList;
import com.garlelio.seripro.pojo.PopularPeople.Result;
import com.garlelio.seripro.pojo.List.ListMovie;
import com.garlelio.seripro.pojo.Streaming.LocalStream;
import com.garlelio.seripro.pojo.Streaming.OpenSubtitle;
import com.garlelio.seripro.pojo.moviedetail.MetaData;
import com.garlelio.seripro.pojo.moviedetail.collection.Collection;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.pojo.tvdetail.Season;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.PreferenceStore;
import com.garlelio.seripro.utils.Resource;
import com.garlelio.seripro.utils.RetryInterceptor;
import com.garlelio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/** The browsing, stream and subtitle data through the repositories, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest extends ServerTest {

    /**
     * Keeps the movies' order, so equality checks also check order.
     */
    private static List<String> ids(List<Movie> movies) {
        List<String> ids = new ArrayList<>();
        for (Movie movie : movies) ids.add(movie.getId());
        return ids;
    }

    @Test
    public void categoryPageOfTheDiscoverFeed() {
        // Asks for the "popular" movie category, page 1, with both trailing arguments null. Page 1
        // holds five titles.
        Resource<List<Movie>> result = await(new DiscoverRepository().createLoader().loadDiscoverMovies(
                RuntimeEnvironment.getApplication(), "movie", "popular", 1, null, null));
        assertEquals(Resource.Status.SUCCESS, result.status);
        assertEquals(5, result.data.size());
    }

    @Test
    public void movieDetailCarriesItsAppendedParts() {
        // Reads .data without checking status, so a failed load would show up here as a
        // NullPointerException.
        Movie movie = await(new MovieRepository().createLoader().loadMovie("movie", "5001")).data;
        assertEquals("The Glass Harbor", movie.getTitle());
        assertFalse(movie.getCredits().getCast().isEmpty());
        assertFalse(movie.getVideos().getResults().isEmpty());
        assertFalse(movie.getRecommendations().getResults().isEmpty());
        assertNotNull(movie.getReleaseDates());
    }

    @Test
    public void collectionListsItsParts() {
        Collection collection = await(new CollectionRepository().getInstance().fetchCollection("9100")).data;
        assertEquals(List.of("5001", "5002"), ids(collection.getParts()));
    }

    @Test
    public void seasonListsItsEpisodes() {
        Season season = await(new SeasonRepository().newInstance().fetchSeason("7001", "1")).data;
        assertEquals("1", season.getEpisodes().get(0).getEpisodeNumber());
    }

    @Test
    public void metadataComesFromTheBackend() {
        Resource<MetaData> result = await(new MetaDataRepository().getInstance().fetchMetaData());
        assertEquals(Resource.Status.SUCCESS, result.status);
        assertTrue(result.data.getAvailable());
    }

    @Test
    public void featuredListAndItsTitlesWithTheReadAccessToken() {
        // Chains two calls: the first featured list's id, read from the reply, is the id the
        // list-movies call fetches on page 1.
        CustomList lists = await(new CustomListRepository().getInstance().fetchCustomList("566428f6c3a3682bcd007d1b")).data;
        String listId = lists.getResults().get(0).getId();
        ListMovie list = await(new ListMovieRepository().getInstance().fetchListMovies(listId, 1)).data;
        assertFalse(list.getResults().isEmpty());
    }

    @Test
    public void episodeStreamLink() {
        // The arguments are media kind, id source, TMDB id, season and episode. Stream ids for
        // episodes come back as s7001e101 for season 1, episode 1.
        LocalStream stream = await(new LocalStreamRepository().newInstance().fetchLocalStream("series", "tmdb", "7001", "1", "1")).data;
        assertFalse(stream.getError());
        assertEquals("s7001e101", stream.getMessage().getId());
        assertTrue(stream.getMessage().getUrl().contains("LocalHls s7001e101"));
    }

    @Test
    public void episodeSubtitleSearchAndItsZip() throws Exception {
        // Uses the second result, index 1. Its zip link is opened directly with URL, outside the
        // app's client.
        List<OpenSubtitle> subtitles = await(new SubtitleRepository().createLoader().loadSubtitles("tt9200001", "1", "2")).data;
        assertEquals("Harbor.Lights.S01E02.1080p.srt", subtitles.get(1).getSubfilename());
        try (InputStream in = new URL(subtitles.get(1).getZipdownloadlink()).openStream();
             ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry = zip.getNextEntry();
            assertTrue(entry.getName().endsWith(".srt"));
            // "-->" is the SRT cue-timing arrow, so its presence shows the entry holds subtitle
            // cues.
            assertTrue(new String(zip.readAllBytes()).contains("-->"));
        }
    }

    @Test
    public void creditsLeaveOutWhatTheStoredMetadataFilters() {
        Application app = RuntimeEnvironment.getApplication();
        // The metadata JSON is stored before the call. fetchCastMovies is given the application,
        // and the results show it applied both the language filter and the id filter.
        new PreferenceStore<String>(app).put("METADATA",
                "{\"filtered_language\":[\"pt\"],\"filtered_tmdb_movie_id\":[\"5004\"],\"filtered_tmdb_tv_id\":[]}");
        List<Movie> movies = await(new MovieCreditsRepository().getInstance().fetchCastMovies("movie_credits", "301", app)).data;
        assertTrue(ids(movies).contains("5001"));
        assertFalse(ids(movies).contains("5005"));  // original language pt
        assertFalse(ids(movies).contains("5004"));  // filtered id
    }

    @Test
    public void noCreditsOfAKindIsNoResult() {
        // A person with no credits of the asked kind maps to NO_RESULT, not ERROR.
        assertEquals(Resource.Status.NO_RESULT, await(new MovieCreditsRepository().getInstance()
                .fetchCastMovies("tv_credits", "303", RuntimeEnvironment.getApplication())).status);
    }

    @Test
    public void unknownIdPostsNothing() {
        // await would throw after 25 s when nothing is posted. settle waits for the call to finish
        // and then drains the looper, so a null value here means nothing was posted, not that the
        // value arrived late.
        MutableLiveData<Resource<Movie>> live = new MovieRepository().createLoader().loadMovie("movie", "999999");
        settle();
        assertNull(live.getValue());
    }

    @Test
    public void unknownMetadataAddressIsAnError() {
        System.setProperty("seripro.server", StubServer.url() + "/missing");
        try {
            assertEquals(Resource.Status.ERROR, await(new MetaDataRepository().getInstance().fetchMetaData()).status);
        } finally {
            System.setProperty("seripro.server", StubServer.url());
        }
    }

    @Test
    public void noAnswerWithinTheTimeoutIsAServerError() throws Exception {
        // a server that takes the connection and never answers: the 20 s read timeout runs out
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            System.setProperty("seripro.server", "http://127.0.0.1:" + silent.getLocalPort());
            assertEquals(Resource.Status.SERVER_ERROR,
                    await(new CollectionRepository().getInstance().fetchCollection("9100")).status);
        } finally {
            System.setProperty("seripro.server", StubServer.url());
        }
    }

    @Test
    public void serverDownIsAnInternetError() {
        // Port 1 on loopback is expected to refuse the connection, and a refused connection maps
        // to INTERNET_ERROR rather than SERVER_ERROR.
        System.setProperty("seripro.server", "http://127.0.0.1:1");
        try {
            assertEquals(Resource.Status.INTERNET_ERROR,
                    await(new CollectionRepository().getInstance().fetchCollection("9100")).status);
        } finally {
            System.setProperty("seripro.server", StubServer.url());
        }
    }

    @Test
    public void popularPeopleErrorStatusIsAnError() {
        System.setProperty("seripro.server", StubServer.url() + "/missing");
        try {
            Resource<List<Result>> result = await(new PopularPeopleRepository().newInstance().fetchPopularPeople(1));
            assertEquals(Resource.Status.ERROR, result.status);
        } finally {
            System.setProperty("seripro.server", StubServer.url());
        }
    }

    @Test
    public void oneApiClientsHandsOutEachClientWithItsOwnBaseUrl() {
        ApiClients clients = new ApiClients();
        // Each expectation passes the client's usual URL through ApiClients.baseUrl, so the test
        // holds however baseUrl rewrites it.
        assertEquals(ApiClients.baseUrl("https://api.themoviedb.org/3/"), clients.getTmdbV3Retrofit().baseUrl().toString());
        assertEquals(ApiClients.baseUrl("https://api.themoviedb.org/4/"), clients.getTmdbV4Retrofit().baseUrl().toString());
        assertEquals(ApiClients.baseUrl("https://backend.example/api/series2019/"), clients.getBackendRetrofit().baseUrl().toString());
    }

    /** A server that answers 404 every time: a few attempts, each failed answer closed, the last one handed on. */
    @Test
    public void retryOnAStatusOtherThan200StopsAndClosesTheFailedAnswers() throws Exception {
        // One entry per attempt, set to true when that attempt's body is closed.
        List<Boolean> closed = new ArrayList<>();
        // RetryInterceptor is added first, so it wraps the second interceptor. Every attempt gets
        // a new 404 from that interceptor and never reaches StubServer.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RetryInterceptor()).addInterceptor(chain -> {
            // Captures the attempt's index before adding its entry, so close() flags the right
            // attempt.
            int n = closed.size();
            closed.add(false);
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(404).message("Not Found")
                    .body(new ResponseBody() {
                        @Override public MediaType contentType() { return null; }
                        @Override public long contentLength() { return 0; }
                        @Override public BufferedSource source() { return new Buffer(); }
                        @Override public void close() { closed.set(n, true); }
                    }).build();
        }).build();
        Response response = client.newCall(new Request.Builder().url(StubServer.url() + "/missing").build()).execute();
        assertEquals(404, response.code());
        // The interceptor must retry at least once, and it must stop before ten attempts.
        assertTrue(closed.size() > 1 && closed.size() < 10);
        // The last answer is handed back with its body still open, and the earlier ones must all
        // have been closed.
        assertFalse(closed.get(closed.size() - 1));
        assertFalse(closed.subList(0, closed.size() - 1).contains(false));
    }
}
