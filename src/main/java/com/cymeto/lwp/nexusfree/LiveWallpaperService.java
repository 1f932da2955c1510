/*
 * Runs an AndEngine live wallpaper that draws a tinted gradient, a pattern overlay, three
 * configurable flower particle systems and a touch-driven glitter burst in an 800x800 world, seen
 * through a 480x800 or 800x480 camera window. Settings come from a private SharedPreferences file.
 * Before the assets exist, onSharedPreferenceChanged only records them; afterwards it compares
 * each new value with the stored one and pushes changed values into the textures, sprites and
 * particle systems. AndEngine's callbacks build the engine options, then the resources, then the
 * scene, then attach its children, and the nested GL engine maps taps, touches, surface size and
 * scroll offsets into camera coordinates. A tap on the screenshot button saves a JPEG, optionally
 * with a QR code, and shared flags tell a delayed check two seconds later whether the save worked.
 */
package com.cymeto.lwp.nexusfree;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.RotationParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.entity.util.ScreenGrabber;
import org.andengine.extension.opengl.GLWallpaperService;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.view.ConfigChooser;
import org.andengine.opengl.view.EngineRenderer;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.ui.IGameInterface;
import org.andengine.util.color.Color;

/**
 * Acts as its own preference listener, so every write to the settings file, including the one made
 * in captureLayar, comes back through onSharedPreferenceChanged.
 */
public class LiveWallpaperService extends BaseLiveWallpaperService  implements SharedPreferences.OnSharedPreferenceChangeListener,IOffsetsChanged{
	/**
	 * Size of the camera created in onCreateEngineOptions; loadOrientation and onSurfaceChanged
	 * later reset the camera bounds to 480x800 or 800x480 windows inside the 800x800 world.
	 */
	public static int CAMERA_WIDTH = 480, CAMERA_HEIGHT = 800;
	/**
	 * Name of the private preferences file that both initializePreferences and captureLayar open.
	 */
	public static final String SHARED_PREFS_NAME = "livewallpaperservicesettings";
	private SharedPreferences mSharedPreferences;
	//Scene utama
	Scene scene;
	//kontrol
	public static boolean started=false;
	/**
	 * The one camera for the scene: orientation code sets its bounds, onOffsetsChanged moves its
	 * centre, and tap and touch handlers add its left edge to convert screen pixels to scene
	 * coordinates.
	 */
	SmoothCamera zoomCamera;
	BitmapTextureAtlas patternTexture;
	ITextureRegion patternRegion;
	Sprite pattern;
	/**
	 * Glitter emitter; it starts at 0,0 and onTouchEvent moves it to the finger position.
	 */
	PointParticleEmitter peBlink = new PointParticleEmitter(0, 0);
	/**
	 * Scale modifier shared by the glitter system; per AndEngine's (fromTime, toTime, fromScale,
	 * toScale) order it shrinks each particle from 0.8 to 0.1 over the first second, and a
	 * glitterSize change resets the start value.
	 */
	ScaleParticleModifier<UncoloredSprite> scalePM = new ScaleParticleModifier<UncoloredSprite>(0.0f, 1.0f, 0.8f, 0.1f);
	BatchedSpriteParticleSystem psBlink;
	ScreenshotButton screenshotButton;
	//variable untuk deteksi device
	public float scaleX, scaleY;
	/**
	 * Set by the orientation code; when true, the tap and touch handlers add 160 to Y because the
	 * landscape camera window starts at y = 160.
	 */
	boolean isLandscape = false;
	
	//// VARIABLE PENAMPUNG PREFERENCES ////
	boolean assetsCreated = false;
	
	LoopEntityModifier colorBWLoopModifier;
	int glitterStyle, glitterSize, backgroundColor, backgroundPattern, patternColor;
	int patternOpacity;
	/**
	 * Glitter images indexed by the glitterStyle preference, so valid values are 0 to 5.
	 */
	final String[] arrGlitter = { "blink1.png", "blink2.png", "blink3.png","blink4.png","blink5.png","blink6.png" };
	boolean showGlitter;
	/**
	 * Pattern images indexed by the backgroundPattern preference (0 to 11); entries 0 and 1 name
	 * the same file, and 9 to 11 reuse the files of 1 to 3.
	 */
	final String[] arrPattern = new String[]{"pattern1.png","pattern1.png","pattern2.png","pattern3.png","pattern4.png","pattern5.png","pattern6.png","pattern7.png","pattern8.png","pattern1.png","pattern2.png","pattern3.png"};
	/**
	 * Gradient images indexed by backgroundColorMode; only mode 3 picks gradient2.jpg.
	 */
	final String[] arrGradient = new String[]{"gradient1.jpg","gradient1.jpg","gradient1.jpg","gradient2.jpg","gradient1.jpg","gradient1.jpg"};
	boolean enableCustomPattern, enableDynamicColorMode;
	String customPattern;
	final String[] arrHead = new String[]{"bunga1.png","bunga1.png","bunga1.png","bunga1.png","bunga1.png","bunga1.png"};
	/**
	 * Each emitter position is read as x1, x2, y1, y2: this one spans x 0..800 along the line y =
	 * -125, outside the 0..800 world.
	 */
	final int[] emiterPosition0 = new int[]{0,800,-125,-125};
	/**
	 * Spans x 0..800 along y = 800, the far edge in Y.
	 */
	final int[] emiterPosition1 = new int[]{0,800,800,800};
	/**
	 * Spans y 0..800 along x = -125, outside the world in X.
	 */
	final int[] emiterPosition2 = new int[]{-125,-125,0,800};
	/**
	 * Spans y 0..800 along x = 800, the far edge in X.
	 */
	final int[] emiterPosition3 = new int[]{800,800,0,800};
	/**
	 * The four G tables give, for each direction index, the edge used by each of the four
	 * emitters. Indices 0 to 3 put all four on the same edge. Index 4 puts emitters 1 and 3 on y =
	 * -125 and 2 and 4 on y = 800. Index 5 uses the two X edges. Index 6, the default, puts G1 on
	 * y = 800, G2 on x = -125, G3 on y = -125 and G4 on x = 800, so all four edges are used.
	 */
	final int[][] emiterPositionG1 = new int[][]{emiterPosition0,emiterPosition1,emiterPosition2,emiterPosition3,emiterPosition0,emiterPosition2,emiterPosition1};
	final int[][] emiterPositionG2 = new int[][]{emiterPosition0,emiterPosition1,emiterPosition2,emiterPosition3,emiterPosition1,emiterPosition3,emiterPosition2};
	final int[][] emiterPositionG3 = new int[][]{emiterPosition0,emiterPosition1,emiterPosition2,emiterPosition3,emiterPosition0,emiterPosition2,emiterPosition0};
	final int[][] emiterPositionG4 = new int[][]{emiterPosition0,emiterPosition1,emiterPosition2,emiterPosition3,emiterPosition1,emiterPosition3,emiterPosition3};

	/**
	 * Values used as a particle system's intervalSpawn, indexed [speed][amount]; slower speed rows
	 * hold larger values, so the default speed 2 and amount 1 give 1500.
	 */
	final int[] arrAmount1 = new int[]{6500,3000,1500};
	final int[] arrAmount2 = new int[]{5000,2250,1125};
	final int[] arrAmount3 = new int[]{3500,1500,750};
	final int[] arrAmount4 = new int[]{2500,1000,500};
	final int[] arrAmount5 = new int[]{1833,666,333};
	final int[][] arrAmountMove = new int[][]{arrAmount1,arrAmount2,arrAmount3,arrAmount4,arrAmount5};
	/**
	 * Fade styles ignore the speed setting, because every row here is arrAmount5.
	 */
	final int[][] arrAmountFade = new int[][]{arrAmount5,arrAmount5,arrAmount5,arrAmount5,arrAmount5};
	/**
	 * Indexed [animationStyle][speed][amount]: style 0 uses arrAmountMove and styles 1 and 2 use
	 * arrAmountFade, so the fixed bunga4 settings, style 2, speed 4 and amount 1, give 666.
	 */
	final int[][][] arrAmount = new int[][][]{arrAmountMove,arrAmountFade,arrAmountFade};
	
	/**
	 * Velocity ranges per speed level 0..4, rising by 325 each level with max = min + 40. Set 0
	 * moves toward larger Y only, set 1 toward smaller Y, set 2 toward larger X and set 3 toward
	 * smaller X.
	 */
	final int[] arrSpeedXMin0 = new int[]{0,0,0,0,0}, arrSpeedXMax0 = new int[]{0,0,0,0,0}, arrSpeedYMin0 = new int[]{20,345,670,995,1320}, arrSpeedYMax0 = new int[]{60,385,710,1035,1360};
	final int[] arrSpeedXMin1 = new int[]{0,0,0,0,0}, arrSpeedXMax1 = new int[]{0,0,0,0,0}, arrSpeedYMin1 = new int[]{-20,-345,-670,-995,-1320}, arrSpeedYMax1 = new int[]{-60,-385,-710,-1035,-1360};
	final int[] arrSpeedXMin2 = new int[]{20,345,670,995,1320}, arrSpeedXMax2 = new int[]{60,385,710,1035,1360}, arrSpeedYMin2 = new int[]{0,0,0,0,0}, arrSpeedYMax2 = new int[]{0,0,0,0,0};
	final int[] arrSpeedXMin3 = new int[]{-20,-345,-670,-995,-1320}, arrSpeedXMax3 = new int[]{-60,-385,-710,-1035,-1360}, arrSpeedYMin3 = new int[]{0,0,0,0,0}, arrSpeedYMax3 = new int[]{0,0,0,0,0};
	
	/**
	 * Indexed like the emiterPosition G tables, so each emitter's velocity set matches its edge.
	 * Direction 6 pairs the y = 800 edge with set 1 (decreasing Y), x = -125 with set 2, y = -125
	 * with set 0 and x = 800 with set 3, so each stream moves into the world.
	 */
	final int[][] arrSpeedXMinG1 = new int[][]{arrSpeedXMin0,arrSpeedXMin1,arrSpeedXMin2,arrSpeedXMin3,arrSpeedXMin0,arrSpeedXMin2,arrSpeedXMin1};
	final int[][] arrSpeedXMaxG1 = new int[][]{arrSpeedXMax0,arrSpeedXMax1,arrSpeedXMax2,arrSpeedXMax3,arrSpeedXMax0,arrSpeedXMax2,arrSpeedXMax1};
	final int[][] arrSpeedYMinG1 = new int[][]{arrSpeedYMin0,arrSpeedYMin1,arrSpeedYMin2,arrSpeedYMin3,arrSpeedYMin0,arrSpeedYMin2,arrSpeedYMin1};
	final int[][] arrSpeedYMaxG1 = new int[][]{arrSpeedYMax0,arrSpeedYMax1,arrSpeedYMax2,arrSpeedYMax3,arrSpeedYMax0,arrSpeedYMax2,arrSpeedYMax1};

	final int[][] arrSpeedXMinG2 = new int[][]{arrSpeedXMin0,arrSpeedXMin1,arrSpeedXMin2,arrSpeedXMin3,arrSpeedXMin1,arrSpeedXMin3,arrSpeedXMin2};
	final int[][] arrSpeedXMaxG2 = new int[][]{arrSpeedXMax0,arrSpeedXMax1,arrSpeedXMax2,arrSpeedXMax3,arrSpeedXMax1,arrSpeedXMax3,arrSpeedXMax2};
	final int[][] arrSpeedYMinG2 = new int[][]{arrSpeedYMin0,arrSpeedYMin1,arrSpeedYMin2,arrSpeedYMin3,arrSpeedYMin1,arrSpeedYMin3,arrSpeedYMin2};
	final int[][] arrSpeedYMaxG2 = new int[][]{arrSpeedYMax0,arrSpeedYMax1,arrSpeedYMax2,arrSpeedYMax3,arrSpeedYMax1,arrSpeedYMax3,arrSpeedYMax2};
	
	final int[][] arrSpeedXMinG3 = new int[][]{arrSpeedXMin0,arrSpeedXMin1,arrSpeedXMin2,arrSpeedXMin3,arrSpeedXMin0,arrSpeedXMin2,arrSpeedXMin0};
	final int[][] arrSpeedXMaxG3 = new int[][]{arrSpeedXMax0,arrSpeedXMax1,arrSpeedXMax2,arrSpeedXMax3,arrSpeedXMax0,arrSpeedXMax2,arrSpeedXMax0};
	final int[][] arrSpeedYMinG3 = new int[][]{arrSpeedYMin0,arrSpeedYMin1,arrSpeedYMin2,arrSpeedYMin3,arrSpeedYMin0,arrSpeedYMin2,arrSpeedYMin0};
	final int[][] arrSpeedYMaxG3 = new int[][]{arrSpeedYMax0,arrSpeedYMax1,arrSpeedYMax2,arrSpeedYMax3,arrSpeedYMax0,arrSpeedYMax2,arrSpeedYMax0};

	final int[][] arrSpeedXMinG4 = new int[][]{arrSpeedXMin0,arrSpeedXMin1,arrSpeedXMin2,arrSpeedXMin3,arrSpeedXMin1,arrSpeedXMin3,arrSpeedXMin3};
	final int[][] arrSpeedXMaxG4 = new int[][]{arrSpeedXMax0,arrSpeedXMax1,arrSpeedXMax2,arrSpeedXMax3,arrSpeedXMax1,arrSpeedXMax3,arrSpeedXMax3};
	final int[][] arrSpeedYMinG4 = new int[][]{arrSpeedYMin0,arrSpeedYMin1,arrSpeedYMin2,arrSpeedYMin3,arrSpeedYMin1,arrSpeedYMin3,arrSpeedYMin3};
	final int[][] arrSpeedYMaxG4 = new int[][]{arrSpeedYMax0,arrSpeedYMax1,arrSpeedYMax2,arrSpeedYMax3,arrSpeedYMax1,arrSpeedYMax3,arrSpeedYMax3};

	/**
	 * Size tables are indexed by the 0..2 size preferences: arrSizeMin/Max give the flower scale
	 * range, arrSizeGlow the glow scale, and the rotation arrays the speed range for
	 * rotationSpeed.
	 */
	final float arrSizeMin[] = new float[]{0.18f,0.45f,0.75f};
	final float arrSizeMax[] = new float[]{0.35f,0.65f,0.95f};
	final float arrSizeGlow[] = new float[]{1.0f,1.8f,2.5f};
	final float arrRotationSpeedMin[] = new float[]{0.5f,4.0f,8.0f};
	final float arrRotationSpeedMax[] = new float[]{1.0f,5.0f,10.0f};
	/**
	 * Indexed by the growingSpeed preference: the default 2 gives 100 for bunga1 and bunga2, and
	 * bunga4's default 4 gives 1.
	 */
	final int arrStepGrow[] = new int[]{1200,500,100,25,1};
	/**
	 * Indexed by the duration preference: the default 1 gives 1000 for bunga1 and bunga2, and
	 * bunga4's default 0 gives 0.
	 */
	final int arrDuration[] = new int[]{0,1000,4000,10000,30000};
	/**
	 * Starting glitter scale per glitterSize: 0.3, 0.6 or 1.25.
	 */
	final float arrGlitterSizeFrom[] = new float[]{0.3f,0.6f,1.25f};
	final float arrAlphaRec[] = new float[]{0.0f,0.5f,0.6f,0.6f,0.6f,0.6f,0.6f,0.5f,0.4f,0.4f,0.4f};
	
	/**
	 * Static, so it is shared by every instance of the service; onPopulateScene attaches it and
	 * captureLayar asks it to grab the frame.
	 */
	static final ScreenGrabber screenCapture = new ScreenGrabber();
	/**
	 * Surface size in pixels, written by loadOrientation and onSurfaceChanged and used to derive
	 * scaleX and scaleY.
	 */
	public static int height, width;
	
	boolean showBunga1, showBunga2, showBunga3, showBunga4;
  int amountBunga1, amountBunga2, amountBunga3, amountBunga4;		
  int speedBunga1, speedBunga2, speedBunga3, speedBunga4;
  /**
   * The -1 start values differ from any direction index, so the first call after the assets exist
   * always runs resetEmiter and setKecepatan.
   */
  int directionBunga1 = -1, directionBunga2 = -1, directionBunga3 = -1, directionBunga4 = -1;
  
  int rotationModeBunga1, rotationModeBunga2, rotationModeBunga3, rotationModeBunga4;
  int rotationSpeedBunga1, rotationSpeedBunga2, rotationSpeedBunga3, rotationSpeedBunga4;
  
  int sizeBunga1, sizeBunga2, sizeBunga3, sizeBunga4;
  /**
   * The -1 start values are never a real preference value, so the first call after the assets
   * exist applies each of these. Tail, tail length and glow are not copied in the pre-assets
   * branch, so this is the only place they are first applied.
   */
  float alphaBunga1 = -1.0f, alphaBunga2 = -1.0f, alphaBunga3 = -1.0f, alphaBunga4 = -1.0f;
  float alphaTailBunga1 = -1.0f, alphaTailBunga2 = -1.0f, alphaTailBunga3 = -1.0f, alphaTailBunga4 = -1.0f;
  float lengthTailBunga1 = -1.0f, lengthTailBunga2 = -1.0f, lengthTailBunga3 = -1.0f, lengthTailBunga4 = -1.0f;
  float alphaGlowBunga1 = -1.0f, alphaGlowBunga2 = -1.0f, alphaGlowBunga3 = -1.0f, alphaGlowBunga4 = -1.0f;
  int sizeGlowBunga1, sizeGlowBunga2, sizeGlowBunga3, sizeGlowBunga4;

	int animationStyleBunga1, animationStyleBunga2, animationStyleBunga3, animationStyleBunga4;
  int growingSpeedBunga1, growingSpeedBunga2, growingSpeedBunga3, growingSpeedBunga4;
  /**
   * The -1 start value makes the first call after the assets exist build the emitters; bunga4 is
   * later fixed at 99.
   */
  int growingPositionBunga1 = -1, growingPositionBunga2 = -1, growingPositionBunga3 = -1, growingPositionBunga4 = -1;
  int colorBunga1, colorBunga2, colorBunga3, colorBunga4;
  int headBunga1, headBunga2, headBunga3, headBunga4;
	LoopEntityModifier colorLoopModifier;
	
	public static ITextureRegion blinkRegion,glowRegion,ekorRegion;
	public static BitmapTextureAtlas blinkTexture, glowTexture, ekorTexture;
	BitmapTextureAtlas bunga1Texture, bunga2Texture, bunga4Texture;
	ITextureRegion bunga1Region, bunga2Region, bunga4Region;
	Sprite gradasi;
	BitmapTextureAtlas gradasiTexture;
	ITextureRegion gradasiRegion;
	
	/**
	 * Particle systems for the flowers; bunga4 uses the touch variant, which onCommand spawns at
	 * tap points.
	 */
	SistemPartikel partikelBunga1, partikelBunga2;
	SistemPartikelTouch partikelBunga4;
	EmiterPartikel emiterPartikel1, emiterPartikel2, emiterPartikel4;
	
	/// variabel untuk mencegah value berulang
	int backgroundColorMode = -99;
	/**
	 * Read by the screenshot code: includeQRCode adds the QR image, and openImage chooses between
	 * opening the file and showing a toast.
	 */
	boolean includeQRCode, openImage;
	
	///variabel untuk kontrol screenshot
	boolean screenshotSelesai = false, screenshotBerhasil = false;
	String lastScreenshotFile = "";
	
	/**
	 * Uptime in milliseconds of the last particle tick, used to limit ticks to one per 30 ms.
	 */
	long lastUpdated = 0;
	/**
	 * Reads every setting on each call, whatever key changed; pKey is not used, so the internal
	 * calls pass null. Integer.valueOf throws NumberFormatException if a string preference is not
	 * a number, and every table lookup trusts the stored index to be in range. Without assets it
	 * only stores values that onCreateResources needs for construction. With assets it updates
	 * each object only when its value differs, so textures are not reloaded and emitters not
	 * rebuilt on unrelated changes.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String pKey) {
		// Only a true value matters: it shows the button, and captureLayar writes false back
		// afterwards.
		boolean screenshot = prefs.getBoolean("screenshot", false);
		includeQRCode = prefs.getBoolean("includeQRCode", true);
		openImage = prefs.getBoolean("openImage", true);
		backgroundColor = Integer.valueOf(prefs.getString("backgroundColor", "9"));
		// New values are kept in local Baru variables so they can be compared with the fields
		// below before being stored.
		int glitterStyleBaru = Integer.valueOf(prefs.getString("glitterStyle", "0"));
		int glitterSizeBaru = Integer.valueOf(prefs.getString("glitterSize", "1"));
		int backgroundColorModeBaru = Integer.valueOf(prefs.getString("backgroundColorMode", "0"));
		int backgroundPatternBaru = Integer.valueOf(prefs.getString("backgroundPattern", "1"));
		int patternColorBaru = Integer.valueOf(prefs.getString("patternColor", "8"));
		patternOpacity = prefs.getInt("patternOpacity", 50);
		// Fixed at false, so after the first pass only a change of backgroundColorMode rebuilds
		// the gradient.
		boolean enableDynamicColorModeBaru = false;
		showGlitter = prefs.getBoolean("showGlitter", false);
		showBunga1 = prefs.getBoolean("showBunga1", true);
		showBunga2 = prefs.getBoolean("showBunga2", true);
		showBunga4 = prefs.getBoolean("showBunga4", true);
		amountBunga1 = Integer.valueOf(prefs.getString("amountBunga1", "1"));
		amountBunga2 = Integer.valueOf(prefs.getString("amountBunga2", "1"));
		// Bunga4's amount, animation style, growing position and head are fixed here rather than
		// read from preferences.
		amountBunga4 = 1;
		int animationStyleBunga1Baru = 0;
		int animationStyleBunga2Baru = 0;
		int animationStyleBunga4Baru = 2;
		int growingPositionBunga1Baru = 0;
		int growingPositionBunga2Baru = 0;
		int growingPositionBunga4Baru = 99;
		
		int growingSpeedBunga1Baru = Integer.valueOf(prefs.getString("growingSpeedBunga1", "2"));
		int growingSpeedBunga2Baru = Integer.valueOf(prefs.getString("growingSpeedBunga2", "2"));
		int growingSpeedBunga4Baru = Integer.valueOf(prefs.getString("growingSpeedBunga4", "4"));
		int durationBunga1Baru = Integer.valueOf(prefs.getString("durationBunga1", "1"));
		int durationBunga2Baru = Integer.valueOf(prefs.getString("durationBunga2", "1"));
		int durationBunga4Baru = Integer.valueOf(prefs.getString("durationBunga4", "0"));
		int colorBunga1Baru = Integer.valueOf(prefs.getString("colorBunga1", "-1"));
		int colorBunga2Baru = Integer.valueOf(prefs.getString("colorBunga2", "-1"));
		int colorBunga4Baru = Integer.valueOf(prefs.getString("colorBunga4", "-1"));
		int headBunga1Baru = 0;
		int headBunga2Baru = 0;
		int headBunga4Baru = 0;
		int directionBunga1Baru = Integer.valueOf(prefs.getString("directionBunga1", "6"));
		int directionBunga2Baru = Integer.valueOf(prefs.getString("directionBunga2", "6"));
		int directionBunga4Baru = Integer.valueOf(prefs.getString("directionBunga4", "6"));
		int speedBunga1Baru = Integer.valueOf(prefs.getString("speedBunga1", "2"));
		int speedBunga2Baru = Integer.valueOf(prefs.getString("speedBunga2", "4"));
		int speedBunga4Baru = Integer.valueOf(prefs.getString("speedBunga4", "4"));
		// Alpha, tail and glow values are stored as integer preferences and become fractions below
		// by dividing by 100; the default 100 gives an alpha of 1.0.
		float alphaBunga1Baru = prefs.getInt("alphaBunga1", 100);
		float alphaBunga2Baru = prefs.getInt("alphaBunga2", 100);
		float alphaBunga4Baru = prefs.getInt("alphaBunga4", 100);
		float alphaTailBunga1Baru = prefs.getInt("alphaTailBunga1", 50);
		float alphaTailBunga2Baru = prefs.getInt("alphaTailBunga2", 50);
		float alphaTailBunga4Baru = prefs.getInt("alphaTailBunga4", 50);
		float lengthTailBunga1Baru = prefs.getInt("lengthTailBunga1", 50);
		float lengthTailBunga2Baru = prefs.getInt("lengthTailBunga2", 50);
		float lengthTailBunga4Baru = prefs.getInt("lengthTailBunga4", 50);
		float alphaGlowBunga1Baru = prefs.getInt("alphaGlowBunga1", 50);
		float alphaGlowBunga2Baru = prefs.getInt("alphaGlowBunga2", 50);
		float alphaGlowBunga4Baru = prefs.getInt("alphaGlowBunga4", 50);
		int sizeBunga1Baru = Integer.valueOf(prefs.getString("sizeBunga1", "1"));
		int sizeBunga2Baru = Integer.valueOf(prefs.getString("sizeBunga2", "1"));
		int sizeBunga4Baru = Integer.valueOf(prefs.getString("sizeBunga4", "1"));
		int sizeGlowBunga1Baru = Integer.valueOf(prefs.getString("sizeGlowBunga1", "0"));
		int sizeGlowBunga2Baru = Integer.valueOf(prefs.getString("sizeGlowBunga2", "0"));
		int sizeGlowBunga4Baru = Integer.valueOf(prefs.getString("sizeGlowBunga4", "0"));
		int rotationModeBunga1Baru = Integer.valueOf(prefs.getString("rotationModeBunga1", "3"));
		int rotationModeBunga2Baru = Integer.valueOf(prefs.getString("rotationModeBunga2", "3"));
		int rotationModeBunga4Baru = Integer.valueOf(prefs.getString("rotationModeBunga4", "3"));
		int rotationSpeedBunga1Baru = Integer.valueOf(prefs.getString("rotationSpeedBunga1", "1"));
		int rotationSpeedBunga2Baru = Integer.valueOf(prefs.getString("rotationSpeedBunga2", "1"));
		int rotationSpeedBunga4Baru = Integer.valueOf(prefs.getString("rotationSpeedBunga4", "1"));
		
		// The assets branch updates objects created in onCreateResources; calling it before they
		// exist would dereference null fields.
		if(assetsCreated){
			// After this, the background color is reapplied on every call; index 9 tints the
			// gradient a fixed dark grey (0.2, 0.2, 0.2) instead of its palette color.
			if(screenshot) screenshotButton.show(zoomCamera);
			
			//apply background
			scene.setBackground(new Background(Warna.background[backgroundColor]));
			
			//pengaturan warna gradasi
			if(backgroundColor==9) gradasi.setColor(new Color(0.2f,0.2f,0.2f)); //manual warna hitam biar nexus keren
			else gradasi.setColor(Warna.background[backgroundColor]);
			
			//glitter
			if(glitterStyleBaru!=glitterStyle){
				// The old source is cleared first so the new glitter image replaces the old one at
				// 0,0 in the same 25x25 atlas before it is loaded again.
				glitterStyle=glitterStyleBaru;
				blinkTexture.clearTextureAtlasSources();
				blinkRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(blinkTexture, this, arrGlitter[glitterStyleBaru], 0, 0);
				blinkTexture.load();
			}
			if(glitterSizeBaru!=glitterSize){
				// Gives the x and y scales the same span, from arrGlitterSizeFrom to 0.1 over the
				// first second, matching the constructor's shape.
				glitterSize=glitterSizeBaru;
				scalePM.reset(arrGlitterSizeFrom[glitterSize], 0.1f, arrGlitterSizeFrom[glitterSize], 0.1f, 0.0f, 1.0f);
			}
			//dynamic color, gradient & pattern
			if(backgroundColorModeBaru!=backgroundColorMode||enableDynamicColorMode!=enableDynamicColorModeBaru){
				// backgroundColorMode starts at -99, so the first call with assets always loads a
				// gradient. Modes 0 to 3 set visibility and flip: 0 hides the gradient, 2 flips it
				// and 1 and 3 show it unflipped. Modes 4 and 5 reload the image but leave
				// visibility and flip as they were.
				enableDynamicColorMode=enableDynamicColorModeBaru;
				backgroundColorMode=backgroundColorModeBaru;
				gradasiTexture.clearTextureAtlasSources();
				gradasiRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gradasiTexture, this, arrGradient[backgroundColorMode], 0, 0);
				gradasiTexture.load();
				//gradasi static
				if(backgroundColorMode==0) gradasi.setVisible(false); //tidak ada gradasi
				else if(backgroundColorMode==1) {gradasi.setFlippedVertical(false); gradasi.setVisible(true);} //gradasi cerah ke gelap
				else if(backgroundColorMode==2) {gradasi.setFlippedVertical(true); gradasi.setVisible(true);} //gradasi gelap ke cerah
				else if(backgroundColorMode==3) {gradasi.setFlippedVertical(false); gradasi.setVisible(true);} //gradasi cerah ke gelap
			}
			// Koordinat.currentPattern is kept equal to the pattern index so other code sees the
			// same choice, and the atlas is cleared before the new image is added at 0,0.
			if(backgroundPattern != backgroundPatternBaru){
				backgroundPattern=backgroundPatternBaru;
				Koordinat.currentPattern = backgroundPattern;
				patternTexture.clearTextureAtlasSources();
				patternRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(patternTexture, this, arrPattern[backgroundPattern], 0, 0);
				patternTexture.load();
			}
			if(patternColor != patternColorBaru){
				// The old loop modifier must be unregistered before switching, otherwise it would
				// keep driving the pattern's color over the new choice.
				if(patternColor == -2){
					pattern.unregisterEntityModifier(colorBWLoopModifier);
				} else if(patternColor == -1){
					pattern.unregisterEntityModifier(colorLoopModifier);
				}

				// -2 cycles black to white to black, -1 cycles through the hues, and any other
				// value picks a fixed color from Warna.pattern.
				patternColor=patternColorBaru;
				if(patternColor == -2){
					pattern.registerEntityModifier(colorBWLoopModifier);
				} else if(patternColor == -1){
					pattern.registerEntityModifier(colorLoopModifier);
				} else pattern.setColor(Warna.pattern[patternColor]);
				
			}
			// Applied on every call; patternOpacity 50 gives alpha 0.5.
			pattern.setAlpha(patternOpacity/100.0f);
			// Visibility is pushed on every call, unlike the change-gated settings below.
			partikelBunga1.setEnable(showBunga1);
			partikelBunga2.setEnable(showBunga2);
			partikelBunga4.setEnable(showBunga4);
			
			// Each animation style is a fixed local in this method, so these blocks only run on
			// the first pass with assets, when the stored 0 differs from bunga4's 2.
			if(animationStyleBunga1!=animationStyleBunga1Baru){
				animationStyleBunga1=animationStyleBunga1Baru;
				partikelBunga1.setAnimationStyle(animationStyleBunga1);
			}
			if(animationStyleBunga2!=animationStyleBunga2Baru){
				animationStyleBunga2=animationStyleBunga2Baru;
				partikelBunga2.setAnimationStyle(animationStyleBunga2);
			}
			if(animationStyleBunga4!=animationStyleBunga4Baru){
				animationStyleBunga4=animationStyleBunga4Baru;
				partikelBunga4.setAnimationStyle(animationStyleBunga4);
			}
			
			//growing position
			if(growingPositionBunga1!=growingPositionBunga1Baru){
				// Builds four emitters from the four G tables at the new direction index. Each row
				// is read as x1, x2, y1, y2, so direction 6 gives G1 = 0, 800, 800, 800. For
				// bunga1 and bunga2 setEmiter only runs when the position is 0, while
				// endCurrentSpawn runs in any case.
				growingPositionBunga1=growingPositionBunga1Baru;
				final float emiterPartikel1X1 = emiterPositionG1[directionBunga1Baru][0];
				final float emiterPartikel1X2 = emiterPositionG1[directionBunga1Baru][1];
				final float emiterPartikel1Y1 = emiterPositionG1[directionBunga1Baru][2];
				final float emiterPartikel1Y2 = emiterPositionG1[directionBunga1Baru][3];
				final float emiterPartikel2X1 = emiterPositionG2[directionBunga1Baru][0];
				final float emiterPartikel2X2 = emiterPositionG2[directionBunga1Baru][1];
				final float emiterPartikel2Y1 = emiterPositionG2[directionBunga1Baru][2];
				final float emiterPartikel2Y2 = emiterPositionG2[directionBunga1Baru][3];
				final float emiterPartikel3X1 = emiterPositionG3[directionBunga1Baru][0];
				final float emiterPartikel3X2 = emiterPositionG3[directionBunga1Baru][1];
				final float emiterPartikel3Y1 = emiterPositionG3[directionBunga1Baru][2];
				final float emiterPartikel3Y2 = emiterPositionG3[directionBunga1Baru][3];
				final float emiterPartikel4X1 = emiterPositionG4[directionBunga1Baru][0];
				final float emiterPartikel4X2 = emiterPositionG4[directionBunga1Baru][1];
				final float emiterPartikel4Y1 = emiterPositionG4[directionBunga1Baru][2];
				final float emiterPartikel4Y2 = emiterPositionG4[directionBunga1Baru][3];
				
				if(growingPositionBunga1==0) partikelBunga1.setEmiter(
					new EmiterPartikel(emiterPartikel1X1,emiterPartikel1X2,emiterPartikel1Y1,emiterPartikel1Y2),
					new EmiterPartikel(emiterPartikel2X1,emiterPartikel2X2,emiterPartikel2Y1,emiterPartikel2Y2),
					new EmiterPartikel(emiterPartikel3X1,emiterPartikel3X2,emiterPartikel3Y1,emiterPartikel3Y2),
					new EmiterPartikel(emiterPartikel4X1,emiterPartikel4X2,emiterPartikel4Y1,emiterPartikel4Y2));
				partikelBunga1.endCurrentSpawn();
			}
			if(growingPositionBunga2!=growingPositionBunga2Baru){
				growingPositionBunga2=growingPositionBunga2Baru;
				final float emiterPartikel1X1 = emiterPositionG1[directionBunga2Baru][0];
				final float emiterPartikel1X2 = emiterPositionG1[directionBunga2Baru][1];
				final float emiterPartikel1Y1 = emiterPositionG1[directionBunga2Baru][2];
				final float emiterPartikel1Y2 = emiterPositionG1[directionBunga2Baru][3];
				final float emiterPartikel2X1 = emiterPositionG2[directionBunga2Baru][0];
				final float emiterPartikel2X2 = emiterPositionG2[directionBunga2Baru][1];
				final float emiterPartikel2Y1 = emiterPositionG2[directionBunga2Baru][2];
				final float emiterPartikel2Y2 = emiterPositionG2[directionBunga2Baru][3];
				final float emiterPartikel3X1 = emiterPositionG3[directionBunga2Baru][0];
				final float emiterPartikel3X2 = emiterPositionG3[directionBunga2Baru][1];
				final float emiterPartikel3Y1 = emiterPositionG3[directionBunga2Baru][2];
				final float emiterPartikel3Y2 = emiterPositionG3[directionBunga2Baru][3];
				final float emiterPartikel4X1 = emiterPositionG4[directionBunga2Baru][0];
				final float emiterPartikel4X2 = emiterPositionG4[directionBunga2Baru][1];
				final float emiterPartikel4Y1 = emiterPositionG4[directionBunga2Baru][2];
				final float emiterPartikel4Y2 = emiterPositionG4[directionBunga2Baru][3];
				if(growingPositionBunga2==0) partikelBunga2.setEmiter(
					new EmiterPartikel(emiterPartikel1X1,emiterPartikel1X2,emiterPartikel1Y1,emiterPartikel1Y2),
					new EmiterPartikel(emiterPartikel2X1,emiterPartikel2X2,emiterPartikel2Y1,emiterPartikel2Y2),
					new EmiterPartikel(emiterPartikel3X1,emiterPartikel3X2,emiterPartikel3Y1,emiterPartikel3Y2),
					new EmiterPartikel(emiterPartikel4X1,emiterPartikel4X2,emiterPartikel4Y1,emiterPartikel4Y2));
				partikelBunga2.endCurrentSpawn();
			}
			if(growingPositionBunga4!=growingPositionBunga4Baru){
				growingPositionBunga4=growingPositionBunga4Baru;
				final float emiterPartikel1X1 = emiterPositionG1[directionBunga4Baru][0];
				final float emiterPartikel1X2 = emiterPositionG1[directionBunga4Baru][1];
				final float emiterPartikel1Y1 = emiterPositionG1[directionBunga4Baru][2];
				final float emiterPartikel1Y2 = emiterPositionG1[directionBunga4Baru][3];
				final float emiterPartikel2X1 = emiterPositionG2[directionBunga4Baru][0];
				final float emiterPartikel2X2 = emiterPositionG2[directionBunga4Baru][1];
				final float emiterPartikel2Y1 = emiterPositionG2[directionBunga4Baru][2];
				final float emiterPartikel2Y2 = emiterPositionG2[directionBunga4Baru][3];
				final float emiterPartikel3X1 = emiterPositionG3[directionBunga4Baru][0];
				final float emiterPartikel3X2 = emiterPositionG3[directionBunga4Baru][1];
				final float emiterPartikel3Y1 = emiterPositionG3[directionBunga4Baru][2];
				final float emiterPartikel3Y2 = emiterPositionG3[directionBunga4Baru][3];
				final float emiterPartikel4X1 = emiterPositionG4[directionBunga4Baru][0];
				final float emiterPartikel4X2 = emiterPositionG4[directionBunga4Baru][1];
				final float emiterPartikel4Y1 = emiterPositionG4[directionBunga4Baru][2];
				final float emiterPartikel4Y2 = emiterPositionG4[directionBunga4Baru][3];
				// Bunga4 uses the touch emitter type and, since its growing position is 99, skips
				// the position-0 check that guards bunga1 and bunga2.
				partikelBunga4.setEmiter(
					new EmiterPartikelTouch(emiterPartikel1X1,emiterPartikel1X2,emiterPartikel1Y1,emiterPartikel1Y2),
					new EmiterPartikelTouch(emiterPartikel2X1,emiterPartikel2X2,emiterPartikel2Y1,emiterPartikel2Y2),
					new EmiterPartikelTouch(emiterPartikel3X1,emiterPartikel3X2,emiterPartikel3Y1,emiterPartikel3Y2),
					new EmiterPartikelTouch(emiterPartikel4X1,emiterPartikel4X2,emiterPartikel4Y1,emiterPartikel4Y2));
				partikelBunga4.endCurrentSpawn();
			}
			
			// Growing speed is an index into arrStepGrow, so the value passed is the step count,
			// not the preference value.
			if(growingSpeedBunga1!=growingSpeedBunga1Baru){
				growingSpeedBunga1=growingSpeedBunga1Baru;
				partikelBunga1.setGrowingSpeed(arrStepGrow[growingSpeedBunga1]);
			}
			if(growingSpeedBunga2!=growingSpeedBunga2Baru){
				growingSpeedBunga2=growingSpeedBunga2Baru;
				partikelBunga2.setGrowingSpeed(arrStepGrow[growingSpeedBunga2]);
			}
			if(growingSpeedBunga4!=growingSpeedBunga4Baru){
				growingSpeedBunga4=growingSpeedBunga4Baru;
				partikelBunga4.setGrowingSpeed(arrStepGrow[growingSpeedBunga4]);
			}
			
			// Duration and spawn interval are pushed on every call, with no change check.
			partikelBunga1.setDuration(arrDuration[durationBunga1Baru]);
			partikelBunga2.setDuration(arrDuration[durationBunga2Baru]);
			partikelBunga4.setDuration(arrDuration[durationBunga4Baru]);
			
			// A three-level lookup, for example style 0, speed 2 and amount 1 give
			// arrAmount[0][2][1] = 1500.
			partikelBunga1.intervalSpawn = arrAmount[animationStyleBunga1Baru][speedBunga1Baru][amountBunga1];
			partikelBunga2.intervalSpawn = arrAmount[animationStyleBunga2Baru][speedBunga2Baru][amountBunga2];
			partikelBunga4.intervalSpawn = arrAmount[animationStyleBunga4Baru][speedBunga4Baru][amountBunga4];
			
			// The -1 color value is passed to the particle system unchanged; its meaning is
			// decided by SistemPartikel.
			if(colorBunga1!=colorBunga1Baru){
				colorBunga1=colorBunga1Baru;
				partikelBunga1.setColor(colorBunga1);
			}
			if(colorBunga2!=colorBunga2Baru){
				colorBunga2=colorBunga2Baru;
				partikelBunga2.setColor(colorBunga2);
			}
			if(colorBunga4!=colorBunga4Baru){
				colorBunga4=colorBunga4Baru;
				partikelBunga4.setColor(colorBunga4);
			}
			
			//head particle
			if(headBunga1!=headBunga1Baru){
				// Heads are fixed at 0 here, so after the first pass this reload never runs; when
				// it does, it swaps the flower image in place in the 50x50 atlas.
				headBunga1=headBunga1Baru;
				bunga1Texture.clearTextureAtlasSources();
				bunga1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bunga1Texture, this, arrHead[headBunga1], 0, 0);
				bunga1Texture.load();
			}
			if(headBunga2!=headBunga2Baru){
				headBunga2=headBunga2Baru;
				bunga2Texture.clearTextureAtlasSources();
				bunga2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bunga2Texture, this, arrHead[headBunga2], 0, 0);
				bunga2Texture.load();
			}
			if(headBunga4!=headBunga4Baru){
				headBunga4=headBunga4Baru;
				bunga4Texture.clearTextureAtlasSources();
				bunga4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bunga4Texture, this, arrHead[headBunga4], 0, 0);
				bunga4Texture.load();
			}	
			
			//speed and direction
			if(speedBunga1!=speedBunga1Baru||directionBunga1!=directionBunga1Baru){
				// Speed and direction are stored together because both choose the velocity and the
				// emitter edges. Direction picks the G tables' row and speed the column, for
				// example direction 6 and speed 2 give G1 a Y range of -670 to -710 from the y =
				// 800 edge.
				speedBunga1=speedBunga1Baru;
				directionBunga1=directionBunga1Baru;
				partikelBunga1.resetEmiter(
					emiterPositionG1[directionBunga1][0], emiterPositionG1[directionBunga1][1], emiterPositionG1[directionBunga1][2], emiterPositionG1[directionBunga1][3], 
					emiterPositionG2[directionBunga1][0], emiterPositionG2[directionBunga1][1], emiterPositionG2[directionBunga1][2], emiterPositionG2[directionBunga1][3], 
					emiterPositionG3[directionBunga1][0], emiterPositionG3[directionBunga1][1], emiterPositionG3[directionBunga1][2], emiterPositionG3[directionBunga1][3], 
					emiterPositionG4[directionBunga1][0], emiterPositionG4[directionBunga1][1], emiterPositionG4[directionBunga1][2], emiterPositionG4[directionBunga1][3]
				);
				// Sixteen values: x min, x max, y min and y max for each of the four emitters, in
				// the same emitter order as resetEmiter above.
				partikelBunga1.setKecepatan(
					arrSpeedXMinG1[directionBunga1][speedBunga1],arrSpeedXMaxG1[directionBunga1][speedBunga1],arrSpeedYMinG1[directionBunga1][speedBunga1],arrSpeedYMaxG1[directionBunga1][speedBunga1],
					arrSpeedXMinG2[directionBunga1][speedBunga1],arrSpeedXMaxG2[directionBunga1][speedBunga1],arrSpeedYMinG2[directionBunga1][speedBunga1],arrSpeedYMaxG2[directionBunga1][speedBunga1],
					arrSpeedXMinG3[directionBunga1][speedBunga1],arrSpeedXMaxG3[directionBunga1][speedBunga1],arrSpeedYMinG3[directionBunga1][speedBunga1],arrSpeedYMaxG3[directionBunga1][speedBunga1],
					arrSpeedXMinG4[directionBunga1][speedBunga1],arrSpeedXMaxG4[directionBunga1][speedBunga1],arrSpeedYMinG4[directionBunga1][speedBunga1],arrSpeedYMaxG4[directionBunga1][speedBunga1]
				);
			}
			if(speedBunga2!=speedBunga2Baru||directionBunga2!=directionBunga2Baru){
				speedBunga2=speedBunga2Baru;
				directionBunga2=directionBunga2Baru;
				partikelBunga2.resetEmiter(
					emiterPositionG1[directionBunga2][0], emiterPositionG1[directionBunga2][1], emiterPositionG1[directionBunga2][2], emiterPositionG1[directionBunga2][3], 
					emiterPositionG2[directionBunga2][0], emiterPositionG2[directionBunga2][1], emiterPositionG2[directionBunga2][2], emiterPositionG2[directionBunga2][3], 
					emiterPositionG3[directionBunga2][0], emiterPositionG3[directionBunga2][1], emiterPositionG3[directionBunga2][2], emiterPositionG3[directionBunga2][3], 
					emiterPositionG4[directionBunga2][0], emiterPositionG4[directionBunga2][1], emiterPositionG4[directionBunga2][2], emiterPositionG4[directionBunga2][3]
				);
				partikelBunga2.setKecepatan(
					arrSpeedXMinG1[directionBunga2][speedBunga2],arrSpeedXMaxG1[directionBunga2][speedBunga2],arrSpeedYMinG1[directionBunga2][speedBunga2],arrSpeedYMaxG1[directionBunga2][speedBunga2],
					arrSpeedXMinG2[directionBunga2][speedBunga2],arrSpeedXMaxG2[directionBunga2][speedBunga2],arrSpeedYMinG2[directionBunga2][speedBunga2],arrSpeedYMaxG2[directionBunga2][speedBunga2],
					arrSpeedXMinG3[directionBunga2][speedBunga2],arrSpeedXMaxG3[directionBunga2][speedBunga2],arrSpeedYMinG3[directionBunga2][speedBunga2],arrSpeedYMaxG3[directionBunga2][speedBunga2],
					arrSpeedXMinG4[directionBunga2][speedBunga2],arrSpeedXMaxG4[directionBunga2][speedBunga2],arrSpeedYMinG4[directionBunga2][speedBunga2],arrSpeedYMaxG4[directionBunga2][speedBunga2]
				);
			}
			if(speedBunga4!=speedBunga4Baru||directionBunga4!=directionBunga4Baru){
				speedBunga4=speedBunga4Baru;
				directionBunga4=directionBunga4Baru;
				partikelBunga4.resetEmiter(
					emiterPositionG1[directionBunga4][0], emiterPositionG1[directionBunga4][1], emiterPositionG1[directionBunga4][2], emiterPositionG1[directionBunga4][3], 
					emiterPositionG2[directionBunga4][0], emiterPositionG2[directionBunga4][1], emiterPositionG2[directionBunga4][2], emiterPositionG2[directionBunga4][3], 
					emiterPositionG3[directionBunga4][0], emiterPositionG3[directionBunga4][1], emiterPositionG3[directionBunga4][2], emiterPositionG3[directionBunga4][3], 
					emiterPositionG4[directionBunga4][0], emiterPositionG4[directionBunga4][1], emiterPositionG4[directionBunga4][2], emiterPositionG4[directionBunga4][3]
				);
				partikelBunga4.setKecepatan(
					arrSpeedXMinG1[directionBunga4][speedBunga4],arrSpeedXMaxG1[directionBunga4][speedBunga4],arrSpeedYMinG1[directionBunga4][speedBunga4],arrSpeedYMaxG1[directionBunga4][speedBunga4],
					arrSpeedXMinG2[directionBunga4][speedBunga4],arrSpeedXMaxG2[directionBunga4][speedBunga4],arrSpeedYMinG2[directionBunga4][speedBunga4],arrSpeedYMaxG2[directionBunga4][speedBunga4],
					arrSpeedXMinG3[directionBunga4][speedBunga4],arrSpeedXMaxG3[directionBunga4][speedBunga4],arrSpeedYMinG3[directionBunga4][speedBunga4],arrSpeedYMaxG3[directionBunga4][speedBunga4],
					arrSpeedXMinG4[directionBunga4][speedBunga4],arrSpeedXMaxG4[directionBunga4][speedBunga4],arrSpeedYMinG4[directionBunga4][speedBunga4],arrSpeedYMaxG4[directionBunga4][speedBunga4]
				);
			}
			
			// Divided by 100 so a stored 100 becomes an alpha of 1.0.
			if(alphaBunga1!=alphaBunga1Baru){
				alphaBunga1=alphaBunga1Baru;
				partikelBunga1.setAlpha(alphaBunga1/100.0f);
			}
			
			if(alphaBunga2!=alphaBunga2Baru){
				alphaBunga2=alphaBunga2Baru;
				partikelBunga2.setAlpha(alphaBunga2/100.0f);
			}
			
			if(alphaBunga4!=alphaBunga4Baru){
				alphaBunga4=alphaBunga4Baru;
				partikelBunga4.setAlpha(alphaBunga4/100.0f);
			}
			
			// Tail alpha uses the same 0..100 to 0..1 conversion, and the -1 start value forces
			// the first push.
			if(alphaTailBunga1!=alphaTailBunga1Baru){
				alphaTailBunga1=alphaTailBunga1Baru;
				partikelBunga1.setAlphaTail(alphaTailBunga1/100.0f);
			}
			
			if(alphaTailBunga2!=alphaTailBunga2Baru){
				alphaTailBunga2=alphaTailBunga2Baru;
				partikelBunga2.setAlphaTail(alphaTailBunga2/100.0f);
			}
			
			if(alphaTailBunga4!=alphaTailBunga4Baru){
				alphaTailBunga4=alphaTailBunga4Baru;
				partikelBunga4.setAlphaTail(alphaTailBunga4/100.0f);
			}
			
			if(lengthTailBunga1!=lengthTailBunga1Baru){
				lengthTailBunga1=lengthTailBunga1Baru;
				// Tail length is the preference times 12, so the default 50 gives 600, the width
				// of the ekor atlas.
				partikelBunga1.setLengthTail(12.0f*lengthTailBunga1);
			}
			
			if(lengthTailBunga2!=lengthTailBunga2Baru){
				lengthTailBunga2=lengthTailBunga2Baru;
				partikelBunga2.setLengthTail(12.0f*lengthTailBunga2);
			}
			
			if(lengthTailBunga4!=lengthTailBunga4Baru){
				lengthTailBunga4=lengthTailBunga4Baru;
				partikelBunga4.setLengthTail(12.0f*lengthTailBunga4);
			}
			
			// Glow alpha, like the tail, is first applied here, since the pre-assets branch does
			// not store it.
			if(alphaGlowBunga1!=alphaGlowBunga1Baru){
				alphaGlowBunga1=alphaGlowBunga1Baru;
				partikelBunga1.setAlphaGlow(alphaGlowBunga1/100.0f);
			}
			
			if(alphaGlowBunga2!=alphaGlowBunga2Baru){
				alphaGlowBunga2=alphaGlowBunga2Baru;
				partikelBunga2.setAlphaGlow(alphaGlowBunga2/100.0f);
			}
			
			if(alphaGlowBunga4!=alphaGlowBunga4Baru){
				alphaGlowBunga4=alphaGlowBunga4Baru;
				partikelBunga4.setAlphaGlow(alphaGlowBunga4/100.0f);
			}
			
			// The size preference picks a pair from arrSizeMin and arrSizeMax; the default 1 gives
			// a scale range of 0.45 to 0.65.
			if(sizeBunga1!=sizeBunga1Baru){
				sizeBunga1=sizeBunga1Baru;
				partikelBunga1.setScale(arrSizeMin[sizeBunga1], arrSizeMax[sizeBunga1]);
			}
			
			if(sizeBunga2!=sizeBunga2Baru){
				sizeBunga2=sizeBunga2Baru;
				partikelBunga2.setScale(arrSizeMin[sizeBunga2], arrSizeMax[sizeBunga2]);
			}
			
			if(sizeBunga4!=sizeBunga4Baru){
				sizeBunga4=sizeBunga4Baru;
				partikelBunga4.setScale(arrSizeMin[sizeBunga4], arrSizeMax[sizeBunga4]);
			}
			
			
			// The glow size preference indexes arrSizeGlow; the default 0 gives 1.0.
			if(sizeGlowBunga1!=sizeGlowBunga1Baru){
				sizeGlowBunga1=sizeGlowBunga1Baru;
				partikelBunga1.setScaleGlow(arrSizeGlow[sizeGlowBunga1]);
			}
			
			if(sizeGlowBunga2!=sizeGlowBunga2Baru){
				sizeGlowBunga2=sizeGlowBunga2Baru;
				partikelBunga2.setScaleGlow(arrSizeGlow[sizeGlowBunga2]);
			}
			
			if(sizeGlowBunga4!=sizeGlowBunga4Baru){
				sizeGlowBunga4=sizeGlowBunga4Baru;
				partikelBunga4.setScaleGlow(arrSizeGlow[sizeGlowBunga4]);
			}
			
			// Mode and speed go in one call, so a change to either reapplies both; speed 1 gives a
			// range of 4.0 to 5.0.
			if(rotationModeBunga1!=rotationModeBunga1Baru||rotationSpeedBunga1!=rotationSpeedBunga1Baru){
				rotationModeBunga1=rotationModeBunga1Baru;
				rotationSpeedBunga1=rotationSpeedBunga1Baru;
				partikelBunga1.setRotation(rotationModeBunga1, arrRotationSpeedMin[rotationSpeedBunga1], arrRotationSpeedMax[rotationSpeedBunga1]);
			}
			
			if(rotationModeBunga2!=rotationModeBunga2Baru||rotationSpeedBunga2!=rotationSpeedBunga2Baru){
				rotationModeBunga2=rotationModeBunga2Baru;
				rotationSpeedBunga2=rotationSpeedBunga2Baru;
				partikelBunga2.setRotation(rotationModeBunga2, arrRotationSpeedMin[rotationSpeedBunga2], arrRotationSpeedMax[rotationSpeedBunga2]);
			}
			
			if(rotationModeBunga4!=rotationModeBunga4Baru||rotationSpeedBunga4!=rotationSpeedBunga4Baru){
				rotationModeBunga4=rotationModeBunga4Baru;
				rotationSpeedBunga4=rotationSpeedBunga4Baru;
				partikelBunga4.setRotation(rotationModeBunga4, arrRotationSpeedMin[rotationSpeedBunga4], arrRotationSpeedMax[rotationSpeedBunga4]);
			}
		} else { //!assetcreated
			// Needed before onCreateResources picks the pattern file from
			// arrPattern[backgroundPattern].
			backgroundPattern=backgroundPatternBaru;
			Koordinat.currentPattern = backgroundPattern;
			patternColor=patternColorBaru;
			
			colorBunga1=colorBunga1Baru;
			colorBunga2=colorBunga2Baru;
			colorBunga4=colorBunga4Baru;
			
			speedBunga1=speedBunga1Baru;
			speedBunga2=speedBunga2Baru;
			speedBunga4=speedBunga4Baru;
			
			//alpha
			alphaBunga1=alphaBunga1Baru;
			alphaBunga2=alphaBunga2Baru;
			alphaBunga4=alphaBunga4Baru;
			
			//size
			sizeBunga1=sizeBunga1Baru;
			sizeBunga2=sizeBunga2Baru;
			sizeBunga4=sizeBunga4Baru;
			
			//rotation
			rotationModeBunga1=rotationModeBunga1Baru;
			rotationModeBunga2=rotationModeBunga2Baru;
			rotationModeBunga4=rotationModeBunga4Baru;
			
			rotationSpeedBunga1=rotationSpeedBunga1Baru;
			rotationSpeedBunga2=rotationSpeedBunga2Baru;
			rotationSpeedBunga4=rotationSpeedBunga4Baru;
		}
		

	}
	/**
	 * Chooses a camera window from the display metrics: portrait views x 160..640 by y 0..800,
	 * landscape views x 0..800 by y 160..640 centred at 400,400. The scale factors map pixels to
	 * scene units: a 1080x1920 portrait screen gives scaleX = 480/1080 ≈ 0.444 and scaleY =
	 * 800/1920 ≈ 0.417.
	 */
	public void loadOrientation(){
		height = getResources().getDisplayMetrics().heightPixels;
		width = getResources().getDisplayMetrics().widthPixels;
		if(height > width){
			zoomCamera.set(160,0,640,800);
			isLandscape = false;
		} else {
			zoomCamera.set(0,160,800,640);
			zoomCamera.setCenterDirect(400, 400);
			isLandscape = true;
		}
		scaleX=zoomCamera.getWidth()/width;
		scaleY=zoomCamera.getHeight()/height;
	}
	/**
	 * Registering the listener before the manual call means later edits to the file also reach
	 * onSharedPreferenceChanged.
	 */
	public void initializePreferences() {
		mSharedPreferences = this.getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
		mSharedPreferences.registerOnSharedPreferenceChangeListener(this);

		// Called while assetsCreated is still false, so only the values needed to build resources
		// are stored.
		this.onSharedPreferenceChanged(mSharedPreferences, null);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The 120 values limit how fast the smooth camera moves its centre, so setCenter glides
		// while setCenterDirect jumps.
		zoomCamera = new SmoothCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, 120f, 120f, 5f);
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), zoomCamera);
	}
	/**
	 * Order matters: preferences are stored first, because the pattern file, pattern color and
	 * particle settings below read them. After everything is built, assetsCreated is set and the
	 * preferences are read again so the change-gated settings reach the new objects. The camera is
	 * sized last, then AndEngine is told the resources are ready.
	 */
	@Override
	public void onCreateResources(final IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		 initializePreferences();
		scene = new Scene();
		// The background is set from the stored color index; the later pass reapplies it.
		scene.setBackground(new Background(Warna.background[backgroundColor]));
		// ------------------------------------------------------------------------------------------------------------------
		// TEXTURE ASSETS
		// ------------------------------------------------------------------------------------------------------------------
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Asset paths below are relative to the gfx/ folder set just above.
		final BitmapTextureAtlas screenshotTexture = new BitmapTextureAtlas(getTextureManager(),60,60,TextureOptions.BILINEAR);
		final ITextureRegion screenshotRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(screenshotTexture, this, "screenshot.png", 0, 0);
	  screenshotTexture.load();
	  screenshotButton = new ScreenshotButton(0, 0, screenshotRegion, getVertexBufferObjectManager());

		// Glow and tail regions are static fields, shared with the particle classes.
		glowTexture = new BitmapTextureAtlas(getTextureManager(),100, 100, TextureOptions.BILINEAR);
		glowRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(glowTexture, this, "glow.png", 0, 0);
		glowTexture.load();
		
		ekorTexture = new BitmapTextureAtlas(getTextureManager(),600, 30, TextureOptions.BILINEAR);
		ekorRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ekorTexture, this, "ekor.png", 0, 0);
		ekorTexture.load();
		
		//pattern
	  patternTexture = new BitmapTextureAtlas(getTextureManager(),1000, 1000, TextureOptions.BILINEAR);
		// backgroundPattern was set by the first preference read, so the saved pattern is loaded
		// from the start.
		patternRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(patternTexture, this, arrPattern[backgroundPattern], 0, 0);
		patternTexture.load();
		//sprite pattern
		pattern = new Sprite(-100, -100, patternRegion, getVertexBufferObjectManager());
		// Per AndEngine's (duration, fromR, toR, fromG, toG, fromB, toB) order, the six 5-second
		// steps go red, yellow, green, cyan, blue, magenta and back to red, a 30-second loop.
		ColorModifier cm = new ColorModifier(5, 1, 1,  0, 1, 0, 0);
		ColorModifier cm2 = new ColorModifier(5, 1, 0, 1, 1,  0, 0);
		ColorModifier cm3 = new ColorModifier(5, 0, 0, 1, 1,  0, 1);
		ColorModifier cm4 = new ColorModifier(5, 0, 0, 1, 0, 1, 1);
		ColorModifier cm5 = new ColorModifier(5, 0, 1, 0,0, 1, 1);
		ColorModifier cm6 = new ColorModifier(5, 1, 1, 0,0, 1, 0);
		SequenceEntityModifier sm = new SequenceEntityModifier(cm, cm2, cm3, cm4, cm5, cm6);// Our Color Modifier Sequence
		colorLoopModifier = new LoopEntityModifier(sm);
		
		//gray
		ColorModifier cmbw = new ColorModifier(20, 0, 1, 0,1, 0, 1);
		ColorModifier cmbw2 = new ColorModifier(20, 1, 0, 1,0, 1, 0);
		// Two 20-second steps, black to white and back, looped for pattern color -2.
		SequenceEntityModifier smbw = new SequenceEntityModifier(cmbw, cmbw2);// Our Color Modifier Sequence
		colorBWLoopModifier = new LoopEntityModifier(smbw);
		
		// The same three-way choice as the preference handler, made here because patternColor was
		// only stored before the pattern sprite existed.
		if(patternColor == -2){
			pattern.registerEntityModifier(colorBWLoopModifier);
		} else if(patternColor == -1){
			pattern.registerEntityModifier(colorLoopModifier);
		} else pattern.setColor(Warna.pattern[patternColor]);
		
		pattern.setAlpha(patternOpacity/100.0f);
		
		//partikel bunga
		bunga1Texture = new BitmapTextureAtlas(getTextureManager(),50, 50, TextureOptions.BILINEAR);
		// All three flower atlases load bunga1.png, which is also every entry in arrHead.
		bunga2Texture = new BitmapTextureAtlas(getTextureManager(),50, 50, TextureOptions.BILINEAR);
		bunga4Texture = new BitmapTextureAtlas(getTextureManager(),50, 50, TextureOptions.BILINEAR);

		bunga1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bunga1Texture, this, "bunga1.png", 0, 0);
		bunga2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bunga2Texture, this, "bunga1.png", 0, 0);
		bunga4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bunga4Texture, this, "bunga1.png", 0, 0);

		bunga1Texture.load();
		bunga2Texture.load();
		bunga4Texture.load();
		// -----------------------------------------------------------------------------------------------------------------
		//  Partikel
		// -----------------------------------------------------------------------------------------------------------------
		// Create emitter
		emiterPartikel1 = new EmiterPartikel(emiterPositionG1[0][0],emiterPositionG1[0][1],emiterPositionG1[0][2],emiterPositionG1[0][3]); 
		// All three start on G1 direction 0, the y = -125 edge; the second preference pass
		// replaces them when direction changes from -1.
		emiterPartikel2 = new EmiterPartikel(emiterPositionG1[0][0],emiterPositionG1[0][1],emiterPositionG1[0][2],emiterPositionG1[0][3]); 
		emiterPartikel4 = new EmiterPartikel(emiterPositionG1[0][0],emiterPositionG1[0][1],emiterPositionG1[0][2],emiterPositionG1[0][3]); 
		
		// The 40 is the particle count; onPopulateScene attaches partikel[0..39] from each system,
		// so both numbers must change together.
		partikelBunga1 = new SistemPartikel(emiterPartikel1, arrAmountMove[speedBunga1][amountBunga1], 1, 3, 40, bunga1Region, getVertexBufferObjectManager(), scene);
		partikelBunga1.setColor(colorBunga1);
		partikelBunga1.setAlpha(alphaBunga1/100.0f);
		partikelBunga1.setScale(arrSizeMin[sizeBunga1], arrSizeMax[sizeBunga1]);
		partikelBunga1.setRotation(rotationModeBunga1,arrRotationSpeedMin[rotationSpeedBunga1], arrRotationSpeedMax[rotationSpeedBunga1]);

		partikelBunga2 = new SistemPartikel(emiterPartikel2, arrAmountMove[speedBunga2][amountBunga2], 1, 3, 40, bunga2Region, getVertexBufferObjectManager(), scene);
		partikelBunga2.setColor(colorBunga2);
		partikelBunga2.setAlpha(alphaBunga2/100.0f);
		partikelBunga2.setScale(arrSizeMin[sizeBunga2], arrSizeMax[sizeBunga2]);
		partikelBunga2.setRotation(rotationModeBunga2,arrRotationSpeedMin[rotationSpeedBunga2], arrRotationSpeedMax[rotationSpeedBunga2]);
		
		partikelBunga4 = new SistemPartikelTouch(emiterPartikel4, arrAmountMove[speedBunga4][amountBunga4], 1, 3, 40, bunga4Region, getVertexBufferObjectManager(), scene);
		partikelBunga4.setColor(colorBunga4);
		partikelBunga4.setAlpha(alphaBunga4/100.0f);
		partikelBunga4.setScale(arrSizeMin[sizeBunga4], arrSizeMax[sizeBunga4]);
		partikelBunga4.setRotation(rotationModeBunga4,arrRotationSpeedMin[rotationSpeedBunga4], arrRotationSpeedMax[rotationSpeedBunga4]);
		
		//gradasi
		gradasiTexture = new BitmapTextureAtlas(getTextureManager(), 800, 800, TextureOptions.BILINEAR);
		// gradient1.jpg is loaded first; the second preference pass reloads whatever
		// backgroundColorMode selects.
		gradasiRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gradasiTexture, this, "gradient1.jpg", 0, 0);
		gradasiTexture.load();
		// GL dithering is switched on just before this sprite draws, which smooths the colour
		// steps of a gradient.
		gradasi = new Sprite(0,0,gradasiRegion, getVertexBufferObjectManager()){
			 @Override
			 protected void preDraw(final GLState pGLState, final Camera pCamera) {
			   super.preDraw(pGLState, pCamera);
			   pGLState.enableDither();
			 }
		 };
		gradasi.setScale(1.25f);
		 
		//glitter
		blinkTexture = new BitmapTextureAtlas(getTextureManager(), 25, 25, TextureOptions.BILINEAR);
		// blink1.png is arrGlitter[0], matching the default glitterStyle, so the first pass skips
		// a reload.
		blinkRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(blinkTexture, this, "blink1.png", 0, 0);
		blinkTexture.load();
		
		// Emits 20 to 30 glitter particles per second, with at most 50 alive, each living 1 second
		// with a random velocity of -200 to 200 per axis.
		psBlink = new BatchedSpriteParticleSystem(peBlink, 20.0f, 30.0f, 50, blinkRegion, getVertexBufferObjectManager());
		psBlink.addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(1f));
		psBlink.addParticleInitializer(new VelocityParticleInitializer<UncoloredSprite>(-200, 200, -200, 200));
		psBlink.addParticleModifier(new RotationParticleModifier<UncoloredSprite>(0, 2, 0, 360));
		psBlink.addParticleModifier(scalePM);
		// Spawning stays off until a touch-down in onTouchEvent.
		psBlink.setParticlesSpawnEnabled(false);
		
		assetsCreated = true;
		// This second pass applies every setting whose stored value differs, including those held
		// at their -1 or -99 sentinels.
		this.onSharedPreferenceChanged(mSharedPreferences, null);
		started = true;
		
		// Called after the preference pass so the camera bounds and scale factors match the
		// current display before the scene starts.
		loadOrientation();
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}
	/**
	 * Registers an update handler that ticks all three flower systems, then hands the already
	 * built scene to AndEngine.
	 */
	@Override
	public void onCreateScene(final IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		// ---------------------------
		// NEXUS LIVE WALLPAPER UPDATE
		// ---------------------------
		mEngine.registerUpdateHandler(new FPSLogger(){
			@Override
			public void onUpdate(float pSecondsElapsed){
					// Uses uptime, not pSecondsElapsed, so ticks happen at most once per 30 ms,
					// about 33 per second, whatever the frame rate. FPSLogger's own onUpdate is
					// not called, so the handler logs nothing.
					if(SystemClock.uptimeMillis()-lastUpdated > 30){
						lastUpdated = SystemClock.uptimeMillis();
						partikelBunga1.tick();
						partikelBunga2.tick();
					  partikelBunga4.tick();
					}
			}
			@Override
			public void reset(){
			}
		});
		pOnCreateSceneCallback.onCreateSceneFinished(scene);
	}
	
	/**
	 * Replaces the default engine with the subclass below so the wallpaper can handle taps,
	 * touches, surface changes and scrolling.
	 */
	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new MyBaseWallpaperGLEngine(this);
	}
	/**
	 * Attach order is draw order: gradient behind the pattern, flowers, glitter and button, with
	 * the screen grabber last.
	 */
	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		scene.attachChild(gradasi);
		scene.attachChild(pattern);
		// The bound of 40 must match the particle count passed to each SistemPartikel constructor.
		for (int i = 0; i < 40; ++i) {
			scene.attachChild(this.partikelBunga1.partikel[i]);
			scene.attachChild(this.partikelBunga2.partikel[i]);
    	scene.attachChild(this.partikelBunga4.partikel[i]);
    }
		scene.attachChild(psBlink);
		scene.attachChild(screenshotButton);
		// screenCapture is static and shared by every instance, so it may already have a parent
		// from an earlier scene; AndEngine's attachChild then throws and the exception is ignored.
		try{
			scene.attachChild(screenCapture);
		} catch (Exception e){
			
		}
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	/**
	 * Scrolling is handled in MyBaseWallpaperGLEngine.onOffsetsChanged instead.
	 */
	@Override
	public void offsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
	}

	/**
	 * GL engine for the wallpaper. It renders the AndEngine engine continuously, converts surface
	 * pixels to scene coordinates and reacts to taps, touches, scroll offsets and visibility.
	 */
	protected class MyBaseWallpaperGLEngine extends GLWallpaperService.GLEngine {
			private ConfigChooser mConfigChooser;
			private EngineRenderer mEngineRenderer;
			public MyBaseWallpaperGLEngine(final IRendererListener pRendererListener) {
				// Multisampling is forced off in the engine options before the config chooser
				// reads that setting, so the chooser is built with false.
				if (this.mConfigChooser == null) {
								LiveWallpaperService.this.mEngine.getEngineOptions().getRenderOptions().setMultiSampling(false);
								this.mConfigChooser = new ConfigChooser(LiveWallpaperService.this.mEngine.getEngineOptions().getRenderOptions().isMultiSampling());
				}
				this.setEGLConfigChooser(this.mConfigChooser);
				this.mEngineRenderer = new EngineRenderer(LiveWallpaperService.this.mEngine, this.mConfigChooser, pRendererListener);
				this.setRenderer(this.mEngineRenderer);
							// Continuous mode redraws every frame, which the animated particles
							// need.
							this.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
			}
			/**
			 * Same camera windows as loadOrientation, but here both orientations also snap the
			 * centre to 400,400 with setCenterDirect. The width and height parameters hide the
			 * static fields, so the fields are written through the class name.
			 */
			@Override
			public void onSurfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
					super.onSurfaceChanged(holder, format, width, height);
					//portrait
					if(height > width){
						LiveWallpaperService.this.zoomCamera.set(160,0,640,800);
						LiveWallpaperService.this.zoomCamera.setCenterDirect(400, 400);
						isLandscape = false;
					} else {
						LiveWallpaperService.this.zoomCamera.set(0,160,800,640);
						LiveWallpaperService.this.zoomCamera.setCenterDirect(400, 400);
						isLandscape = true;
					}
					// Landscape 1920x1080 gives scaleX = 800/1920 ≈ 0.417 and scaleY = 480/1080 ≈
					// 0.444.
					LiveWallpaperService.height = height;
	      	LiveWallpaperService.width= width;
					scaleX=zoomCamera.getWidth()/width;
					scaleY=zoomCamera.getHeight()/height;
			}
			/**
			 * Handles only tap commands once assets exist: pixels become scene coordinates by
			 * scaling and adding the camera's left edge, plus 160 in Y when landscape. For
			 * example, portrait 1080x1920 maps a tap at 540,960 to 400,400.
			 */
			@Override
			public Bundle onCommand(final String pAction, int x, int y, final int z, final Bundle pExtras, final boolean pResultRequested) {
				if (pAction.equals(WallpaperManager.COMMAND_TAP) && assetsCreated) {
					// koordinat layar diubah ke koordinat kamera
					x = (int) (x*scaleX+zoomCamera.getXMin());
					// Y has no camera offset added because the portrait window starts at y = 0;
					// landscape adds 160 on the next line.
					y = (int) (y*scaleY);
					if(isLandscape) y += 160;
					
				  // A tap on the visible button starts a screenshot; otherwise each of bunga1 and
				  // bunga2 tries to take the touch in turn, and bunga4 spawns at the tap only if
				  // neither does.
				  if (screenshotButton.show && screenshotButton.touch(x, y)) {
				  	screenshotButton.unShow();
				  	Toast.makeText(getApplicationContext(),"Taking screenshot...",Toast.LENGTH_SHORT).show();
				  	// captureLayar returns before the file is written, so the result is read later
				  	// from the shared flags rather than here.
				  	LiveWallpaperService.this.captureLayar();
				  	
				  	// hasil screenshot diperiksa setelah 2 detik
				  	Handler handler = new Handler();
				  	
				    // Runs once, 2000 ms after the tap. When screenshotSelesai is not yet set, it
				    // does nothing.
				    handler.postDelayed(new Runnable() {
				    	@Override
				    	public void run() {
				    		Log.v("run handler","mulai");
				    		if(screenshotSelesai){
				    			Log.v("run handler","screenshot selesai");
				    			if(screenshotBerhasil){
				    				Log.v("run handler","screenshot berhasil");
						    		if (openImage) {
											Intent intent = new Intent();
											intent.setAction(android.content.Intent.ACTION_VIEW);
											intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											Log.v("file",lastScreenshotFile);
											intent.setDataAndType(Uri.parse("file://"+lastScreenshotFile), "image/*");
											startActivity(intent);
										} else {
											Toast.makeText(getApplicationContext(),"Screenshot has been saved to NextNexusLiveWallpaper folder",Toast.LENGTH_SHORT).show();
										}
				    			} else Toast.makeText(getApplicationContext(),"Sorry, screenshot failed!",Toast.LENGTH_SHORT).show();
				    			// Cleared only after a result has been reported, so the next
				    			// screenshot starts from false.
				    			screenshotSelesai = false;
				    		}
				    	}
				    }, 2000);
					} else if (!partikelBunga1.touch(x, y) && !partikelBunga2.touch(x, y)) partikelBunga4.spawn(x, y);
				}
				// The converted scene coordinates, not the original pixels, are passed to the
				// superclass.
				return super.onCommand(pAction, x, y, z, pExtras,
						pResultRequested);
			}
			/**
			 * Glitter follows the finger: down moves the emitter and starts spawning, move keeps
			 * it under the finger, up stops spawning. The pixel conversion is the same as for
			 * taps.
			 */
			@Override
			public void onTouchEvent(final MotionEvent event){
				if (assetsCreated && showGlitter) {
						// The actions are checked one after another; getAction here includes
						// pointer-index bits, so only single-pointer events match.
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
								float posisiAwalTouchX = event.getX()*scaleX+zoomCamera.getXMin();
								float posisiAwalTouchY = event.getY()*scaleY;
								if(isLandscape) posisiAwalTouchY += 160;
								peBlink.setCenter(posisiAwalTouchX,posisiAwalTouchY);
								psBlink.setParticlesSpawnEnabled(true);
						}
						if (event.getAction() == MotionEvent.ACTION_MOVE) {
								float posisiMoveTouchX = event.getX()*scaleX+zoomCamera.getXMin();
								float posisiMoveTouchY = event.getY()*scaleY;
								if(isLandscape) posisiMoveTouchY += 160;
								peBlink.setCenter(posisiMoveTouchX,posisiMoveTouchY);
						}
						if (event.getAction() == MotionEvent.ACTION_UP) {
								psBlink.setParticlesSpawnEnabled(false);        
						}
				}
				// The superclass always receives the event, whether or not glitter handled it.
				super.onTouchEvent(event);
			}
			/**
			 * Gives a parallax scroll in portrait only; landscape ignores offsets because its
			 * window already spans the full 800 in X.
			 */
			@Override
			public void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep, int pXPixelOffset, int pYPixelOffset) {
				super.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep, pXPixelOffset, pYPixelOffset);
				if (assetsCreated) {
					// ------------------------------------------------------------------------------------------------------------------
					// LIVE WALLPAPER SCROLL PARALLAX
					// ------------------------------------------------------------------------------------------------------------------
					if (pXOffset < 0) {
							// Negative offsets are clamped to 0 so the camera centre never goes
							// below 240.
							pXOffset = 0;
					}
					// In the preview the camera snaps back to the centred portrait window, because
					// there are no home-screen pages to scroll.
					if(!isLandscape){
						if(isPreview()){
							zoomCamera.set(160,0,640,800);
							zoomCamera.setCenter(400,400);
						} else {
							// xOffset 0 gives a centre of 240 (view 0..480), 0.5 gives 400 and 1
							// gives 560 (view 320..800); setCenter lets the smooth camera glide
							// there.
							zoomCamera.setCenter(240+pXOffset*320,400);
						}
					}
				}
			
			}
			/**
			 * Resumes the service-level engine each time the wallpaper becomes visible; hiding is
			 * left to the superclass.
			 */
			@Override
			public void onVisibilityChanged(final boolean visible) {
				super.onVisibilityChanged(visible);
				if (visible) {
					LiveWallpaperService.this.onResume();
				}
			}
			@Override
			public void onResume() {
					super.onResume();
			}

			@Override
			public void onPause() {
					super.onPause();
			}

			/**
			 * The renderer reference is dropped after the superclass teardown.
			 */
			@Override
			public void onDestroy() {
					super.onDestroy();
					this.mEngineRenderer = null;
			}
	}
	
	/**
	 * Writes screenshot = false to the settings first; the listener then rereads it and the button
	 * stays hidden. Grabbing is asynchronous: the callbacks set screenshotSelesai and
	 * screenshotBerhasil, which the runnable in onCommand reads two seconds later. Without
	 * writable storage it shows a toast and never sets the flags, so that check stays silent.
	 */
	void captureLayar(){
		Log.v("captureLayar", "mulai");
		final SharedPreferences sharedPref = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
	  SharedPreferences.Editor editor = sharedPref.edit();
	  // commit writes synchronously, so the listener runs with the cleared flag before the grab
	  // begins.
	  editor.putBoolean("screenshot", false);
	  editor.commit();
	  
		if (Pengaturan.isExternalStorageWritable()) {
			// Grabs the whole surface in pixels, not the camera's scene size.
			screenCapture.grab(0, 0, zoomCamera.getSurfaceWidth(),
					zoomCamera.getSurfaceHeight(),
					new ScreenGrabber.IScreenGrabberCallback() {
						@Override
						public void onScreenGrabbed(Bitmap pBitmap) {
							Log.v("captureLayar", "grabbeb");
							// The grab is drawn onto a new ARGB_8888 bitmap of the same size so
							// the QR code can be painted over it.
							Bitmap cs = Bitmap.createBitmap(
									zoomCamera.getSurfaceWidth(),
									zoomCamera.getSurfaceHeight(),
									Bitmap.Config.ARGB_8888);

							Canvas comboImage = new Canvas(cs);

							comboImage.drawBitmap(pBitmap, 0, 0, null);
							if (includeQRCode) {
								// The QR side is 40% of the shorter surface side, clamped to
								// 150..300. A 1080x1920 surface gives 432, clamped to 300, and a
								// 320x480 surface gives 128, raised to 150.
								int sisiQR = (int) (zoomCamera.getSurfaceWidth() * 0.4f);
								if (zoomCamera.getSurfaceWidth() > zoomCamera
										.getSurfaceHeight())
									sisiQR = (int) (zoomCamera.getSurfaceHeight() * 0.4f);
								if (sisiQR > 300)
									sisiQR = 300;
								else if (sisiQR < 150)
									sisiQR = 150;
								Log.v("captureLayar", "qr:" + sisiQR);
								Bitmap QRCode = Pengaturan.generateQRCode(LiveWallpaperService.this, sisiQR, sisiQR);
								
								// The QR code is placed with a 20-pixel margin from the
								// bottom-right corner, based on its real bitmap size.
								comboImage.drawBitmap(
										QRCode,
										zoomCamera.getSurfaceWidth()
												- QRCode.getWidth() - 20,
										zoomCamera.getSurfaceHeight()
												- QRCode.getHeight() - 20,
										null);
							}
							String lokasiSDcard = Environment
									.getExternalStorageDirectory().getPath();
							File folder = new File(lokasiSDcard
									+ "/NextNexusLiveWallpaper");
							// Creates the folder only one level deep under external storage;
							// mkdir's result is not checked.
							if (!folder.exists())
								folder.mkdir();
							// The name includes the current time in milliseconds, so each capture
							// gets its own file; a file with the same name is deleted first.
							String fname = "NNLWP-Screenshot-"
									+ System.currentTimeMillis() + ".jpg";
	
							File file = new File(folder, fname);
							if (file.exists())
								file.delete();
	
							try {
								FileOutputStream out = new FileOutputStream(file);
								// JPEG at quality 100; the JPEG format keeps no alpha channel.
								cs.compress(Bitmap.CompressFormat.JPEG, 100, out);
								out.flush();
								out.close();
								// tell android that there is a new image in the
								// library to display the image in the gallery immediately
								MediaScannerConnection.scanFile(getApplicationContext(),
										new String[] { file.getAbsolutePath() },
										new String[] { "image/*" }, null);
								// The flags are set only after the file is written and closed. An
								// exception marks the screenshot done and failed, so the delayed
								// check reports it.
								screenshotSelesai = true;
								screenshotBerhasil = true;
								lastScreenshotFile = file.getAbsolutePath();
							} catch (Exception e) {
								e.printStackTrace();
								screenshotSelesai = true;
								screenshotBerhasil = false;
							}
						}
	
						@Override
						public void onScreenGrabFailed(Exception pException) {
							// A failed grab sets the same flags as a failed write, so the delayed
							// check shows the failure toast.
							screenshotSelesai = true;
							screenshotBerhasil = false;
							Log.v("captureLayar", "failed");
						}
					});
		} else {
			Toast.makeText(this, "No storage detected.", Toast.LENGTH_SHORT)
					.show();
			Log.v("captureLayar", "no storage");
		}
	}
}
