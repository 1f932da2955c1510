/*
 * Holds the app's colour tables as static AndEngine Color values. Six ten-entry arrays
 * (background, pattern, bunga, bunga2, bunga3, glow) share one name order, so a single index picks
 * the matching entry from each table. bungaPallete groups the three bunga tables. Every field is
 * public static and not final, so any code can replace an entry or a whole array.
 */
package com.cymeto.lwp.nexusfree;

import org.andengine.util.color.Color;

/**
 * Abstract and all static, so it is used through the class name and cannot be instantiated.
 */
public abstract class Warna {
	
	/**
	 * Each three-argument Color takes red, green and blue as floats from 0 to 1.
	 */
	public static Color background_putih = new Color(1f,1f,1f);
	public static Color background_merah = new Color(0.30588235f, 0.02352941f, 0.02745098f);
	public static Color background_pink = new Color(0.70196078f, 0.12156863f, 0.36470588f);
	public static Color background_orange = new Color(0.84313725f, 0.58039216f, 0.22352941f);
	public static Color background_hijau = new Color(0.22745098f, 0.54117647f, 0.39607843f);
	public static Color background_kuning = new Color(0.78823529f, 0.78431373f, 0.09019608f);
	public static Color background_biru = new Color(0.07843137f, 0.41568627f, 0.51372549f);
	public static Color background_ungu = new Color(0.24705882f, 0.05882353f, 0.2627451f);
	public static Color background_abu = new Color(0.31372549f, 0.31372549f, 0.31372549f);
	public static Color background_hitam = new Color(0f, 0f, 0f);
	/**
	 * Array order differs from declaration order: kuning sits at index 4 and hijau at index 5,
	 * with putih at 0 and hitam at 9. All the tables below keep this order.
	 */
	public static Color[] background = {background_putih,
		background_merah,
		background_pink, 
		background_orange,
		background_kuning,
		background_hijau,
		background_biru,
		background_ungu,
		background_abu,
		background_hitam};
	
	/**
	 * A separate object from background_putih despite equal components, so changing one leaves the
	 * other alone.
	 */
	public static Color pattern_putih = new Color(1f,1f,1f);
	/**
	 * This and the next lines up to pattern_biru reuse the library's shared Color constants rather
	 * than new instances, so they are the same objects as Color.RED and the others.
	 */
	public static Color pattern_merah = Color.RED;
	public static Color pattern_pink = Color.PINK;
	public static Color pattern_orange = new Color(1.0f, 0.49803922f, 0.0f);
	public static Color pattern_hijau = Color.GREEN;
	public static Color pattern_kuning = Color.YELLOW;
	public static Color pattern_biru = Color.BLUE;
	public static Color pattern_ungu = new Color(0.5019608f, 0.0f, 0.5019608f);
	/**
	 * Same components as background_abu but its own object.
	 */
	public static Color pattern_abu = new Color(0.31372549f, 0.31372549f, 0.31372549f);
	/**
	 * Unlike background_hitam, which is all zero, its three channels are slightly above zero.
	 */
	public static Color pattern_hitam = new Color(0.03921569f, 0.03921569f, 0.03921569f);
	/**
	 * Index i here matches background[i], so a value chosen for one table can index any other.
	 */
	public static Color[] pattern = {pattern_putih,
		pattern_merah,
		pattern_pink, 
		pattern_orange,
		pattern_kuning,
		pattern_hijau,
		pattern_biru,
		pattern_ungu,
		pattern_abu,
		pattern_hitam};
	/**
	 * Base variant of the bunga colours, row 1 of bungaPallete.
	 */
	public static Color bunga_putih = new Color(1f,1f,1f);
	public static Color bunga_merah = new Color(1f, 0.41176471f, 0.41176471f);
	public static Color bunga_pink = new Color(0.94901961f, 0.5254902f, 0.74901961f);
	public static Color bunga_orange = new Color(0.98823529f, 0.48627451f, 0.02745098f);
	public static Color bunga_hijau = new Color(0.41176471f, 1f, 0.41176471f);
	public static Color bunga_kuning = new Color(0.94509804f, 0.9372549f, 0.01176471f);
	public static Color bunga_biru = new Color(0.45490196f, 0.88627451f, 0.94117647f);
	public static Color bunga_ungu = new Color(0.74509804f, 0.41176471f, 0.89411765f);
	public static Color bunga_abu = new Color(0.54901961f, 0.54901961f, 0.54901961f);
	public static Color bunga_hitam = new Color(0.03921569f, 0.03921569f, 0.03921569f);
	/**
	 * Same order as the other tables, so bunga[4] is bunga_kuning, not bunga_hijau.
	 */
	public static Color[] bunga = {bunga_putih,
		bunga_merah,
		bunga_pink, 
		bunga_orange,
		bunga_kuning,
		bunga_hijau,
		bunga_biru,
		bunga_ungu,
		bunga_abu,
		bunga_hitam};
	/**
	 * Second variant; its putih entry is below full intensity on all three channels, unlike
	 * bunga_putih.
	 */
	public static Color bunga_putih2 = new Color(0.82f, 0.82f, 0.82f);
	public static Color bunga_merah2 = new Color(0.69803922f, 0.13333333f, 0.13333333f);
	public static Color bunga_pink2 = new Color(1f, 0.43529412f, 1f);
	public static Color bunga_orange2 = new Color(1f, 0.56078431f, 0f);
	public static Color bunga_hijau2 = new Color(0.4f, 1f, 0f);
	public static Color bunga_kuning2 = new Color(1f, 0.96470588f, 0.36470588f);
	public static Color bunga_biru2 = new Color(0f, 0.49803922f, 1f);
	public static Color bunga_ungu2 = new Color(0.70980392f, 0.49411765f, 0.8627451f);
	public static Color bunga_abu2 = new Color(0.69803922f, 0.74509804f, 0.70980392f);
	public static Color bunga_hitam2 = new Color(0.09803922f, 0.09803922f, 0.09803922f);
	/**
	 * Row 0 of bungaPallete, ahead of bunga.
	 */
	public static Color[] bunga2 = {bunga_putih2,
		bunga_merah2,
		bunga_pink2, 
		bunga_orange2,
		bunga_kuning2,
		bunga_hijau2,
		bunga_biru2,
		bunga_ungu2,
		bunga_abu2,
		bunga_hitam2};
	/**
	 * Third variant, row 2 of bungaPallete.
	 */
	public static Color bunga_putih3 = new Color(0.9f, 0.9f, 0.9f);
	public static Color bunga_merah3 = new Color(1f, 0f, 0.24705882f);
	public static Color bunga_pink3 = new Color(0.89411765f, 0f, 0.48627451f);
	public static Color bunga_orange3 = new Color(0.88627451f, 0.34509804f, 0.13333334f);
	public static Color bunga_hijau3 = new Color(0.14117647f, 0.62745098f, 0.14117647f);
	public static Color bunga_kuning3 = new Color(1f, 0.8f, 0.2f);
	public static Color bunga_biru3 = new Color(0f, 0.48235294f, 0.65490196f);
	public static Color bunga_ungu3 = new Color(0.50196078f, 0f, 0.50196078f);
	public static Color bunga_abu3 = new Color(0.43921569f, 0.50196078f, 0.56470588f);
	public static Color bunga_hitam3 = new Color(0.19607843f, 0.19607843f, 0.19607843f);
	public static Color[] bunga3 = {bunga_putih3,
		bunga_merah3,
		bunga_pink3, 
		bunga_orange3,
		bunga_kuning3,
		bunga_hijau3,
		bunga_biru3,
		bunga_ungu3,
		bunga_abu3,
		bunga_hitam3};
	
	/**
	 * Row 0 is bunga2, row 1 bunga and row 2 bunga3, so bungaPallete[p][i] picks variant p of
	 * colour index i; the rows hold the array objects themselves, so edits to bunga2 show here
	 * too.
	 */
	public static Color[][] bungaPallete = {bunga2, bunga, bunga3};
	/**
	 * glow_pink matches bunga_pink3, and glow_orange, glow_kuning and glow_biru match the
	 * same-named bunga entries, each as its own object.
	 */
	public static Color glow_putih = new Color(1f,1f,1f);
	public static Color glow_merah = new Color(1f, 0.37254902f, 0.37254902f);
	public static Color glow_pink = new Color(0.89411765f, 0f, 0.48627451f);
	public static Color glow_orange = new Color(0.98823529f, 0.48627451f, 0.02745098f);
	public static Color glow_hijau = new Color(0.74117647f, 0.92156863f, 0.08235294f);
	public static Color glow_kuning = new Color(0.94509804f, 0.9372549f, 0.01176471f);
	public static Color glow_biru = new Color(0.45490196f, 0.88627451f, 0.94117647f);
	public static Color glow_ungu = new Color(0.96470588f, 0.37254902f, 1f);
	public static Color glow_abu = new Color(0.39215686f, 0.39215686f, 0.39215686f);
	public static Color glow_hitam = new Color(0.12941176f, 0.12941176f, 0.12941176f);
	/**
	 * Same ten-entry order as the other tables, so glow[i] pairs with bunga[i] and background[i].
	 */
	public static Color[] glow = {glow_putih,
		glow_merah,
		glow_pink, 
		glow_orange,
		glow_kuning,
		glow_hijau,
		glow_biru,
		glow_ungu,
		glow_abu,
		glow_hitam};
	
}
