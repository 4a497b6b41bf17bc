/*
 * Robolectric tests that drive the app from MainActivity's tabs. Each test clicks views, catches
 * the intent that was started, builds that activity and checks what it shows. Helpers find views
 * by child index under the content root, so they depend on the order in which each screen adds its
 * views. The recognize test also starts a local HTTP process and polls the main looper until the
 * answer arrives.
 */
package com.winner.tool.toolsbox;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.*;
import android.hyctswt.qswnh.R;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;

import com.winner.tool.toolsbox.camera.RecognizeCameraActivity;
import com.winner.tool.toolsbox.largeread.activity.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Permission array used both for granting and for the hand-made denial callbacks.
     */
    private static final String[] CAMERA = {"android.permission.CAMERA"};
    private MainActivity main;

    @Before
    public void start() {
        // setup() runs create, start and resume, so the tabs are committed and visible before each
        // test.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void tab(int index) {
        ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(index).performClick();
        // commit() only schedules the transaction, so idling the main looper runs the one the
        // click committed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Button 0 skips the click and uses an intent already started, for example by a grant. T is an
     * unchecked cast, so it must match the class that was started.
     */
    private <T extends Activity> T open(int button) throws Exception {
        if (button != 0) main.findViewById(button).performClick();
        // Pops the next started intent, so each start can be opened only once; it is null if
        // nothing was started.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /**
     * Walks child indexes from the first child of the content root; view(a, 0, 0) is the first
     * child of that view's first child.
     */
    private static View view(Activity activity, int... path) {
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int index : path) view = ((ViewGroup) view).getChildAt(index);
        return view;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private String page(Activity activity, int... path) throws IOException {
        String url = shadowOf((WebView) view(activity, path)).getLastLoadedUrl();
        // Web addresses come back unchanged. Any other address loses its first 22 characters, and
        // the rest is read from assets and appended to the address, so one string holds both the
        // address and the page text.
        return url.startsWith("http") ? url : url + new String(main.getAssets().open(url.substring(22)).readAllBytes(), "UTF-8");
    }

    private void grant(Activity activity) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        // The grant is set in the shadow application first, then the callback is called by hand
        // with 0, the granted value.
        activity.onRequestPermissionsResult(1, CAMERA, new int[]{0});
    }

    @Test
    public void tabsShowTheirFragments() {
        // Looks up eat_game and mine_beian, which the asserts expect on the first and the fourth
        // tab. isShown is false while the fragment holding a view is hidden.
        View tools = main.findViewById(R.id.eat_game), mine = main.findViewById(R.id.mine_beian);
        assertTrue(tools.isShown() && !mine.isShown());
        // Clicks tab bar child 3, which MainActivity binds to tabs[3].
        tab(3);
        assertTrue(!tools.isShown() && mine.isShown());
        assertEquals("App备案号：京ICP备2023027650号-3A", text(mine));
    }

    @Test
    public void zodiacListsTwelveSigns() {
        FragmentManager fragments = main.getSupportFragmentManager();
        // Index 2 depends on the add order in MainActivity's onCreate.
        Fragment zodiac = fragments.getFragments().get(2);
        // Detaching and reattaching makes the fragment rebuild its view before its tab is shown.
        fragments.beginTransaction().detach(zodiac).commitNow();
        fragments.beginTransaction().attach(zodiac).commitNow();
        tab(2);
        assertEquals("星座", text(main.findViewById(R.id.title_text)));
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertEquals(12, list.getAdapter().getItemCount());
        // Child 2 is the third row, which is checked for the resource its image was made from.
        ImageView gemini = list.getChildAt(2).findViewById(R.id.xing_image);
        assertEquals(R.mipmap.shuangzizuo, shadowOf(gemini.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void cameraToolOpensTheCameraAfterAGrant() throws Exception {
        main.findViewById(R.id.camera_tool).performClick();
        // The click should ask for CAMERA with request code 1 on the main activity.
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        grant(main);
        // open(0) takes the activity started by the grant; the second click, now with permission,
        // starts another one directly.
        assertTrue(open(0) instanceof SurfaceCameraActivity && open(R.id.camera_tool) instanceof SurfaceCameraActivity);
    }

    @Test
    public void cameraToolOnlyToastsAfterADenial() throws Exception {
        main.findViewById(R.id.camera_tool).performClick();
        // -1 is the denied value.
        main.onRequestPermissionsResult(1, CAMERA, new int[]{-1});
        main.findViewById(R.id.camera_tool).performClick();
        // After a denial, the next click only shows this toast.
        assertEquals("没有相机授权，功能使用受限,请先授权", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        main.findViewById(R.id.camera_tool).performClick();
        // Once permission is granted, a click shows no new toast, so the count stays at 1.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void pagesLoadTheirAddresses() throws Exception {
        // page() appends the asset text, so each check matches the asset's file name followed by
        // the start of its markup.
        assertTrue(page(open(R.id.eat_game)).contains("jintianchishenme/index.html<h2"));
        assertTrue(page(open(R.id.eat_fading)).contains("<td>国庆节</td>"));
        assertEquals("https://www.dute.org/word-count", page(open(R.id.word_count)));
        // Its WebView is page child 1, after the title bar at child 0.
        PolicyToolActivity policy = open(R.id.mine_ggmm);
        assertEquals("用户协议", text(policy.findViewById(R.id.title_text)));
        assertTrue(page(policy, 1).contains("zengxbao_agreement.html<h3>用户协议"));
        assertTrue(page(open(R.id.mine_3), 1).contains("zengxbao_privacy.html<h3>隐私政策"));
        // The about screen's text view also sits at child 1.
        assertEquals("工具箱 1.0", text(view(open(R.id.mine_gywm), 1)));
    }

    @Test
    public void fengJingListsNamedPictures() throws Exception {
        // Path 0, 0 is the list inside the ScrollView, then the list's first item.
        TextView first = (TextView) view(open(R.id.feng_jing), 0, 0);
        // Index 1 of the compound drawables is the top one.
        assertTrue(text(first).equals("黄山") && first.getCompoundDrawables()[1] != null);
    }

    @Test
    public void multiFunctionSwitchesTorchAndScreenLight() throws Exception {
        // A camera "0" that reports a flash is registered before the screen opens, so toggleTorch
        // finds it.
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager manager = main.getSystemService(CameraManager.class);
        shadowOf(manager).addCamera("0", flash);
        MultiFunctionActivity light = open(R.id.multi_function);
        // Child 0 is the torch button; child 1 is the screen light button.
        view(light, 0).performClick();
        assertTrue(shadowOf(manager).getTorchMode("0"));
        view(light, 1).performClick();
        // A delta of 0 requires the brightness to be exactly 1.
        assertEquals(1f, light.getWindow().getAttributes().screenBrightness, 0);
    }

    @Test
    public void imageWaterSavesTheMarkedPicture() throws Exception {
        ImageWaterActivity water = open(R.id.image_water);
        view(water, 0).performClick();
        // The pick result is an android.resource URI pointing at a bundled drawable, so it decodes
        // like a chosen picture.
        Intent picked = new Intent().setData(Uri.parse("android.resource://android.hyctswt.qswnh/" + R.drawable.xihu));
        // -1 is RESULT_OK, so onActivityResult decodes the picture.
        shadowOf(water).receiveResult(shadowOf(water).getNextStartedActivity(), -1, picked);
        // Child 2 is the watermark button; with no text entered yet it only shows a toast.
        view(water, 2).performClick();
        assertEquals("请输入水印文字", ShadowToast.getTextOfLatestToast());
        ((EditText) view(water, 1)).setText("水印");
        view(water, 2).performClick();
        // The saved name must be water_ followed by digits and .jpg.
        assertTrue(ShadowToast.getTextOfLatestToast().matches("已保存 water_\\d+\\.jpg"));
    }

    @Test
    public void screenTestStepsThroughFiveColours() throws Exception {
        ScreenTestActivity test = open(R.id.screen_test);
        // Each colour is checked before the tap that moves on; the fifth tap finishes the screen.
        for (int colour : new int[]{Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK}) {
            assertEquals(colour, ((ColorDrawable) view(test).getBackground()).getColor());
            view(test).performClick();
        }
        assertTrue(test.isFinishing());
    }

    @Test
    public void drawBoardDrawsAndClears() throws Exception {
        DrawActivity draw = open(R.id.draw);
        // Child 1, because the clear button is child 0.
        DrawActivity.Board board = (DrawActivity.Board) view(draw, 1);
        // DOWN at (10,10) then MOVE to (60,90) gives a path whose exact bounds are that rectangle.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 60, 90, 0));
        RectF bounds = new RectF();
        board.path.computeBounds(bounds, true);
        assertEquals(new RectF(10, 10, 60, 90), bounds);
        // Clicking clear resets the path, so its bounds become empty.
        view(draw, 0).performClick();
        board.path.computeBounds(bounds, true);
        assertTrue(bounds.isEmpty());
    }

    @Test
    public void recognizeShowsTheServiceAnswer() throws Exception {
        Activity refused = open(R.id.recognize_type1);
        // A denial finishes the recognize screen.
        refused.onRequestPermissionsResult(1, CAMERA, new int[]{-1});
        assertTrue(refused.isFinishing());
        // Runs the local server as a child java process from the working directory, which must
        // contain stubs/.
        Process server = new ProcessBuilder("java", "stubs/RecognizeServer.java").start();
        try {
            // Blocks until the server prints its first byte, which it does only after it starts
            // listening.
            server.getInputStream().read();
            RecognizeCameraActivity recognize = open(R.id.recognize_type3);
            // Type 3 picks the third title.
            assertEquals("菜品识别", recognize.getTitle());
            // The grant adds the preview; surfaceCreated is called by hand because no real surface
            // is ever created here.
            grant(recognize);
            recognize.surfaceCreated(((SurfaceView) view(recognize, 0)).getHolder());
            // Child 1 is the recognize button and child 2 the answer text.
            view(recognize, 1).performClick();
            // Polls up to 100 times at 50 ms, about 5 seconds, idling the looper so the posted
            // runOnUiThread work runs.
            for (int i = 0; i < 100 && text(view(recognize, 2)).isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The expected answer names type 3 and a picture of 0 bytes.
            assertEquals("type 3: a picture of 0 bytes", text(view(recognize, 2)));
        } finally {
            // Destroyed even when an assert fails, so the port is freed.
            server.destroy();
        }
    }
}
