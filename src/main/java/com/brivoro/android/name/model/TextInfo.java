/*
 * Models one text overlay on a page: its styling, text, size, id and place, stored by Realm and
 * sent or received as JSON through Jackson. getLocalList loads the texts for a name and page from
 * Realm, attaches each bitmap from a file named after its id, and copies them into new, unmanaged
 * instances before closing the Realm. makeJson and readJson wrap a list as
 * {"body":{"items":[...]}}. The @Ignore'd position and the stored x and y are kept in step by
 * their setters.
 */
package com.brivoro.android.name.model;

import app.util.AppUtils;

import android.content.Context;
import android.graphics.Bitmap;

import app.db.migrate.RealmHelper;
import app.db.migrate.ApiErrors;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

@RealmClass
public class TextInfo extends RealmObject {

	/**
	 * Gives the JSON its inner {"items":[...]} shape.
	 */
	public static class Body {
		public List<TextInfo> items;
	}

	public static class Position {
		public long x = 0;
		public long y = 0;
	}

	/**
	 * The no-arg constructor is what Jackson uses in readJson; it leaves items null until JSON
	 * fills them.
	 */
	public static class TextJson {
		public Body body;
		public TextJson() {
			body = new Body();
		}
		public TextJson(List<TextInfo> list) {
			body = new Body();
			body.items = list;
		}
	}

	/**
	 * Copies every field by reference, including bitmap, pngBytes and the Position object, which
	 * ends up shared by both instances. Order matters: setPosition first overwrites x and y from
	 * the source position, then setX and setY restore the source's x and y. For a text loaded with
	 * x=120, y=40 and the default position (0,0), x and y become 0 and then return to 120 and 40,
	 * and the shared Position is also set to 120,40.
	 */
	public static void copy(TextInfo pSrc, TextInfo pDst) {
		pDst.setAntialias(pSrc.isAntialias());
		pDst.setBgalpha(pSrc.getBgalpha());
		pDst.setBgcolor(pSrc.getBgcolor());
		pDst.setDpi(pSrc.getDpi());
		pDst.setFgalpha(pSrc.getFgalpha());
		pDst.setFgcolor(pSrc.getFgcolor());
		pDst.setFont(pSrc.getFont());
		pDst.setFontsize(pSrc.getFontsize());
		pDst.setFontstyle(pSrc.getFontstyle());
		pDst.setFontweight(pSrc.getFontweight());
		pDst.setJustify(pSrc.isJustify());
		pDst.setLetterspacing(pSrc.getLetterspacing());
		pDst.setLinealign(pSrc.getLinealign());
		pDst.setLinespacing(pSrc.getLinespacing());
		pDst.setMargin(pSrc.getMargin());
		pDst.setText(pSrc.getText());
		pDst.setUsefonthints(pSrc.isUsefonthints());
		pDst.setVertical(pSrc.isVertical());
		pDst.setWidth(pSrc.getWidth());
		pDst.setHeight(pSrc.getHeight());
		pDst.setId(pSrc.getId());
		pDst.setPosition(pSrc.getPosition());
		pDst.setNameId(pSrc.getNameId());
		pDst.setPageId(pSrc.getPageId());
		pDst.setX(pSrc.getX());
		pDst.setY(pSrc.getY());
		pDst.setBitmap(pSrc.getBitmap());
		pDst.setPngBytes(pSrc.getPngBytes());
	}

	/**
	 * Builds the bitmap file name from the id, so id "abc" gives "text_abc.png".
	 */
	public static String getFileName(TextInfo pItem) {
		pItem.getId();
		return "text_" + pItem.getId() + ".png";
	}

	/**
	 * The copies must be made before realm.close(), because the Realm-managed results cannot be
	 * read once it is closed. With no matching texts, an empty list comes back.
	 */
	public static List<TextInfo> getLocalList(Context context, long nameId, long pageId) {
		List<TextInfo> result = new LinkedList<>();

		// Load texts for the page
		Realm realm = RealmHelper.openRealm(context);
		final List<TextInfo> textList = RealmHelper.findTextInfos(realm, nameId, pageId);
		for (TextInfo text : textList) {
			Bitmap img = AppUtils.loadBitmap(context, TextInfo.getFileName(text), false);
			// bitmap is @Ignore'd, so this only sets it in memory on the loaded object, and copy
			// carries it over.
			text.setBitmap(img);

			TextInfo content = new TextInfo();
			TextInfo.copy(text, content);
			result.add(content);
		}
		realm.close();

		return result;
	}

	public static String makeJson(List<TextInfo> pItems) throws JsonProcessingException {
		ObjectMapper objectMapper = new ObjectMapper();
		TextJson obj = new TextJson(pItems);
		return objectMapper.writeValueAsString(obj);
	}

	public static List<TextInfo> readJson(String pJson) throws IOException {
		// With CAN_OVERRIDE_ACCESS_MODIFIERS off, Jackson does not force access to private
		// members, so it binds through the public setters; setPosition then fills x and y from the
		// JSON position.
		ObjectMapper objectMapper = new ObjectMapper().configure(MapperFeature.CAN_OVERRIDE_ACCESS_MODIFIERS, false);
		TextJson obj = objectMapper.readValue(pJson, TextJson.class);
		// If the JSON has no body, the constructor's empty Body stays and this returns null.
		return obj.body.items;
	}

	/**
	 * These defaults apply to new instances, so keys missing from the JSON that readJson reads
	 * keep these values.
	 */
	private boolean antialias = true;
	private long bgalpha = 0;
	private String bgcolor = "#ffffff";
	private long dpi = 96;
	private long fgalpha = 100;
	private String fgcolor = "#000000";
	private String font = "Noto Sans";
	private String fontsize = "34";
	private String fontstyle = "normal";
	private String fontweight = "thin";
	private boolean justify = true;
	private long letterspacing = 2;
	private String linealign = "left";
	private long linespacing = 2;
	private long margin = 0;
	private String text = "";
	private boolean usefonthints = true;
	private boolean vertical = false;
	private long width = 0;
	private long height = 0;
	/**
	 * Each new instance gets a fresh id. readJson replaces it only when the JSON carries one.
	 */
	private String id = ApiErrors.createId();
	@Ignore
	private Position position = new Position();
	@JsonIgnore
	private long nameId = 0;
	@JsonIgnore
	private long pageId = 0;
	@JsonIgnore
	private long x = 0;
	@JsonIgnore
	private long y = 0;
	@Ignore()
	@JsonIgnore
	private Bitmap bitmap = null;

	@Ignore()
	@JsonIgnore
	private byte [] pngBytes = null;

	/**
	 * The ignored valid field makes Jackson drop the valid property that RealmObject's isValid()
	 * would otherwise add to the JSON.
	 */
	@Ignore()
	@JsonIgnore
	private boolean valid;


	public long getBgalpha() {
		return bgalpha;
	}

	public String getBgcolor() {
		return bgcolor;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public long getDpi() {
		return dpi;
	}

	public long getFgalpha() {
		return fgalpha;
	}

	public String getFgcolor() {
		return fgcolor;
	}

	public String getFont() {
		return font;
	}

	public String getFontsize() {
		return fontsize;
	}

	public String getFontstyle() {
		return fontstyle;
	}

	public String getFontweight() {
		return fontweight;
	}

	public long getHeight() {
		return height;
	}

	public String getId() {
		return id;
	}

	public long getLetterspacing() {
		return letterspacing;
	}

	public String getLinealign() {
		return linealign;
	}

	public long getLinespacing() {
		return linespacing;
	}

	public long getMargin() {
		return margin;
	}

	public long getNameId() {
		return nameId;
	}

	public long getPageId() {
		return pageId;
	}

	public byte[] getPngBytes() {
		return pngBytes;
	}

	public Position getPosition() {
		return position;
	}

	public String getText() {
		return text;
	}

	public long getWidth() {
		return width;
	}

	public long getX() {
		return x;
	}

	public long getY() {
		return y;
	}

	public boolean isAntialias() {
		return antialias;
	}

	public boolean isJustify() {
		return justify;
	}

	public boolean isUsefonthints() {
		return usefonthints;
	}

	public boolean isVertical() {
		return vertical;
	}

	public void setAntialias(boolean antialias) {
		this.antialias = antialias;
	}

	public void setBgalpha(long bgalpha) {
		this.bgalpha = bgalpha;
	}

	public void setBgcolor(String bgcolor) {
		this.bgcolor = bgcolor;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setDpi(long dpi) {
		this.dpi = dpi;
	}

	public void setFgalpha(long fgalpha) {
		this.fgalpha = fgalpha;
	}

	public void setFgcolor(String fgcolor) {
		this.fgcolor = fgcolor;
	}

	public void setFont(String font) {
		this.font = font;
	}

	public void setFontsize(String fontsize) {
		this.fontsize = fontsize;
	}

	public void setFontstyle(String fontstyle) {
		this.fontstyle = fontstyle;
	}

	public void setFontweight(String fontweight) {
		this.fontweight = fontweight;
	}

	public void setHeight(long height) {
		this.height = height;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setJustify(boolean justify) {
		this.justify = justify;
	}

	public void setLetterspacing(long letterspacing) {
		this.letterspacing = letterspacing;
	}

	public void setLinealign(String linealign) {
		this.linealign = linealign;
	}

	public void setLinespacing(long linespacing) {
		this.linespacing = linespacing;
	}

	public void setMargin(long margin) {
		this.margin = margin;
	}

	public void setNameId(long nameId) {
		this.nameId = nameId;
	}

	public void setPageId(long pageId) {
		this.pageId = pageId;
	}

	public void setPngBytes(byte[] pngBytes) {
		this.pngBytes = pngBytes;
	}

	/**
	 * Passing null leaves x and y unchanged.
	 */
	public void setPosition(Position position) {
		this.position = position;
		if (position != null) {
			this.x = position.x;
			this.y = position.y;
		}
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUsefonthints(boolean usefonthints) {
		this.usefonthints = usefonthints;
	}

	public void setVertical(boolean vertical) {
		this.vertical = vertical;
	}

	public void setWidth(long width) {
		this.width = width;
	}

	/**
	 * Keeps position.x in step with x, so JSON built from position reflects the stored coordinate.
	 */
	public void setX(long x) {
		this.x = x;
		if (this.position != null) {
			this.position.x = x;
		}
	}

	public void setY(long y) {
		this.y = y;
		if (this.position != null) {
			this.position.y = y;
		}
	}
}
