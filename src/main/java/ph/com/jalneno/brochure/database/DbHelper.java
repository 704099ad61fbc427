/*
 * Defines the local SQLite schema for the brochure data and keeps it at the version the app
 * expects. A DbHelper is built with a Context, and the Android SQLiteOpenHelper base class then
 * opens or creates the database file on first access. It calls onCreate for a new file and
 * onUpgrade when the stored version is below DB_VERSION. The public table and column name
 * constants are shared with the code that reads and writes rows, so its SQL and this schema use
 * the same strings. Tables are created without keys or constraints, and an upgrade discards every
 * stored row and rebuilds the tables.
 */
package ph.com.jalneno.brochure.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds no instance state of its own. Every instance points at the same file named by
 * DB_NAME_VISTA_MANILA, so all of them see the same tables; the real work happens in onCreate and
 * onUpgrade.
 */
public class DbHelper extends SQLiteOpenHelper {

    /**
     * File name handed to the base class. Changing it makes the app open a new, empty database
     * file, and nothing here removes the old file.
     */
    final static String DB_NAME_VISTA_MANILA = "VISTA_MANILA_DB";
    /**
     * Schema version compared with the one stored in the file. Raising it, say from 5 to 6, makes
     * the next open call onUpgrade(db, 5, 6) on existing installs. Lowering it below the stored
     * value hits the base class's default onDowngrade, which throws, because this class does not
     * override it.
     */
    final static int DB_VERSION = 5;

    /**
     * Property table columns. Later groups repeat a pattern: an id, usually a column holding a
     * parent row's id, content columns, a status, and created and updated timestamps.
     */
    public static final String COL_PROP_ID = "col_prop_id";
    public static final String COL_PROP_IMG_URL = "col_prop_img_url";
    public static final String COL_PROP_NAME = "col_prop_name";
    public static final String COL_PROP_TYPE = "col_prop_type";
    public static final String COL_PROP_ADDRESS = "col_prop_address";
    public static final String COL_PROP_STATUS = "col_prop_status";
    /**
     * The only non-TEXT column in the schema. It is declared INTEGER DEFAULT 0, so a row inserted
     * without this column gets 0 rather than NULL.
     */
    public static final String COL_PROP_SYNC = "col_prop_sync";
    /**
     * Timestamps are TEXT in every table, so ORDER BY or comparisons on them follow string order.
     * That matches time order only if every writer uses one fixed-width format.
     */
    public static final String COL_PROP_CREATED_AT = "col_prop_created_at";
    public static final String COL_PROP_UPDATED_AT = "col_prop_updated_at";
    public static final String TBL_PROPERTIES = "tbl_properties";

    public static final String COL_BROC_ID = "col_broc_id";
    /**
     * Holds a property id as text. The link to tbl_properties is by matching values only, since no
     * FOREIGN KEY is declared, so deleting a property row leaves its brochure rows in place.
     */
    public static final String COL_BROC_PROPERTY_ID = "col_broc_property_id";
    public static final String COL_BROC_PAGE = "col_broc_page";
    public static final String COL_BROC_TEMPLATE_TYPE = "col_broc_template_type";
    public static final String COL_BROC_STATUS = "col_broc_status";
    public static final String COL_BROC_CREATED_AT = "col_broc_created_at";
    public static final String COL_BROC_UPDATED_AT = "col_broc_updated_at";
    public static final String TBL_BROCHURES = "tbl_brochures";

    public static final String COL_ABOUT_PROJECT_ID = "col_about_project_id";
    public static final String COL_ABOUT_PROJECT_BROCHURE_ID = "col_about_project_brochure_id";
    public static final String COL_ABOUT_PROJECT_HEADLINE = "col_about_project_headline";
    public static final String COL_ABOUT_PROJECT_SUBHEADLINE = "col_about_project_subheadline";
    public static final String COL_ABOUT_PROJECT_DESCRIPTION = "col_about_project_description";
    public static final String COL_ABOUT_PROJECT_STATUS = "col_about_project_status";
    public static final String COL_ABOUT_PROJECT_IMAGE_URL = "col_about_project_image_url";
    public static final String COL_ABOUT_PROJECT_LOGO_URL = "col_about_project_logo_url";
    public static final String COL_ABOUT_PROJECT_CREATED_AT = "col_about_project_created_at";
    public static final String COL_ABOUT_PROJECT_UPDATED_AT = "col_about_project_updated_at";
    public static final String TBL_ABOUT_PROJECT = "tbl_about_project";

    public static final String COL_AMENITIES_ID = "col_amenities_id";
    public static final String COL_AMENITIES_ABT_ID = "col_amenities_abt_id";
    public static final String COL_AMENITIES_NAME = "col_amenities_name";
    public static final String COL_AMENITIES_STATUS = "col_amenities_status";
    public static final String COL_AMENITIES_CREATED_AT = "col_amenities_created_at";
    public static final String COL_AMENITIES_UPDATED_AT = "col_amenities_updated_at";
    public static final String TBL_AMENITIES = "tbl_amenities";

    public static final String COL_SITE_ID = "col_site_id";
    public static final String COL_SITE_BROC_ID = "col_site_broc_id";
    /**
     * Site rows carry two links, a brochure id and a house model id, so one site row can point
     * both at a brochure and at a house model row.
     */
    public static final String COL_SITE_HOUSE_MODEL_ID = "col_site_house_model_id";
    public static final String COL_SITE_IMG_URL = "col_site_img_url";
    public static final String COL_SITE_NAME = "col_site_name";
    public static final String COL_SITE_VIDEO_URL = "col_site_video_url";
    /**
     * Declared TEXT like the other columns rather than INTEGER, so whatever marker callers store
     * here is kept and compared as text.
     */
    public static final String COL_SITE_VIDEO_CACHED = "col_site_video_cached";
    public static final String COL_SITE_STATUS = "col_site_status";
    public static final String COL_SITE_CREATED_AT = "col_site_created_at";
    public static final String COL_SITE_UPDATED_AT = "col_site_updated_at";
    public static final String TBL_SITE = "tbl_site";

    public static final String COL_SDP_ID = "col_sdp_id";
    public static final String COL_SDP_SDP_ID = "col_sdp_sdp_id";
    public static final String COL_SDP_HEX = "col_sdp_hex";
    public static final String COL_SDP_FLOOR_AREA = "col_sdp_floor_area";
    public static final String COL_SDP_NAME = "col_sdp_name";
    public static final String COL_SDP_LOT_AREA = "col_sdp_lot_area";
    public static final String COL_SDP_PRICE_START = "col_sdp_price_start";
    public static final String COL_SDP_PRICE_END = "col_sdp_price_end";
    public static final String COL_SDP_STATUS = "col_sdp_status";
    public static final String COL_SDP_CREATED_AT = "col_sdp_created_at";
    public static final String COL_SDP_UPDATED_AT = "col_sdp_updated_at";
    public static final String TBL_SDP = "tbl_sdp";

    public static final String COL_VICINITY_ID = "col_vicinity_id";
    public static final String COL_VICINITY_BROC_ID = "col_vicinity_broc_id";
    /**
     * The constant says IMAGE, but the stored column name is col_vicinity_img_url. Raw SQL must
     * use this constant or the img spelling, or SQLite reports no such column.
     */
    public static final String COL_VICINITY_IMAGE_URL = "col_vicinity_img_url";
    public static final String COL_VICINITY_TITLE = "col_vicinity_title";
    public static final String COL_VICINITY_STATUS = "col_vicinity_status";
    public static final String COL_VICINITY_CREATED_AT = "col_vicinity_created_at";
    public static final String COL_VICINITY_UPDATED_AT = "col_vicinity_updated_at";
    public static final String TBL_VICINITY_MAP = "tbl_vicinity_map";

    public static final String COL_PLACES_NEARBY_ID = "col_places_nearby_id";
    /**
     * Links a nearby place to a row of tbl_vicinity_map by its id value, giving a two-level chain
     * from brochure to vicinity map to places nearby.
     */
    public static final String COL_PLACES_NEARBY_VICINITY_ID = "col_places_nearby_vicinity_id";
    public static final String COL_PLACES_NEARBY_CATEGORY = "col_places_nearby_category";
    public static final String COL_PLACES_NEARBY_NAME = "col_places_nearby_name";
    public static final String COL_PLACES_NEARBY_STATUS = "col_places_nearby_status";
    public static final String COL_PLACES_NEARBY_CREATED_AT = "col_places_nearby_created_at";
    public static final String COL_PLACES_NEARBY_UPDATED_AT = "col_places_nearby_updated_at";
    public static final String TBL_PLACES_NEARBY = "tbl_places_nearby";

    public static final String COL_HMI_ID = "col_hmi_id";
    public static final String COL_HMI_BROC_ID = "col_hmi_broc_id";
    public static final String COL_HMI_TITLE = "col_hmi_title";
    public static final String COL_HMI_LOGO_URL = "col_hmi_logo_url";
    public static final String COL_HMI_BG_IMG_URL = "col_hmi_bg_img_url";
    public static final String COL_HMI_DESCRIPTION = "col_hmi_description";
    public static final String COL_HMI_STATUS = "col_hmi_status";
    public static final String COL_HMI_CREATED_AT = "col_hmi_created_at";
    public static final String COL_HMI_UPDATED_AT = "col_hmi_updated_at";
    public static final String TBL_HMI = "tbl_hmi";

    public static final String COL_SERIES_ID = "col_series_id";
    public static final String COL_SERIES_BROC_ID = "col_series_broc_id";
    public static final String COL_SERIES_TITLE = "col_series_title";
    public static final String COL_SERIES_SUBTITLE = "col_series_subtitle";
    public static final String COL_SERIES_DESCRIPTION = "col_series_description";
    public static final String COL_SERIES_IMAGE_BG = "col_series_image_bg";
    public static final String COL_SERIES_LOGO_URL = "col_series_logo_url";
    public static final String COL_SERIES_STATUS = "col_series_status";
    public static final String COL_SERIES_CREATED_AT = "col_series_created_at";
    public static final String COL_SERIES_UPDATED_AT = "col_series_updated_at";
    public static final String TBL_SERIES = "tbl_series";

    public static final String COL_QUOTE_ID = "col_quote_id";
    public static final String COL_QUOTE_BROC_ID = "col_quote_broc_id";
    public static final String COL_QUOTE_IMG_URL = "col_quote_img_url";
    public static final String COL_QUOTE_QUOTE = "col_quote_quote";
    public static final String COL_QUOTE_STATUS = "col_quote_status";
    public static final String COL_QUOTE_CREATED_AT = "col_quote_created_at";
    public static final String COL_QUOTE_UPDATED_AT = "col_quote_updated_at";
    public static final String TBL_QUOTE = "tbl_quote";

    public static final String COL_HOUSE_MODEL_ID = "col_house_model_id";
    public static final String COL_HOUSE_MODEL_BROC_ID = "col_house_model_broc_id";
    public static final String COL_HOUSE_MODEL_VIDEO_URL = "col_house_model_video_url";
    public static final String COL_HOUSE_MODEL_IMG_URL = "col_house_model_img_url";
    public static final String COL_HOUSE_MODEL_FLOOR_AREA = "col_house_model_floor_area";
    public static final String COL_HOUSE_MODEL_LOT_AREA_IN = "col_house_model_lot_area_in";
    public static final String COL_HOUSE_MODEL_NAME = "col_house_model_name";
    public static final String COL_HOUSE_MODEL_LOT_AREA_END = "col_house_model_lot_area_end";
    public static final String COL_HOUSE_MODEL_FLOOR_PLAN_URL = "col_house_model_floor_plan_url";
    public static final String COL_HOUSE_MODEL_STATUS = "col_house_model_status";
    public static final String COL_HOUSE_MODEL_CREATED_AT = "col_house_model_created_at";
    public static final String COL_HOUSE_MODEL_UPDATED_AT = "col_house_model_updated_at";
    public static final String TBL_HOUSE_MODEL = "tbl_house_model";

    public static final String COL_HOUSE_FEATURE_ID = "col_house_feature_id";
    /**
     * Links a feature to a house model row by id, so features sit under house models, which in
     * turn carry a brochure id.
     */
    public static final String COL_HOUSE_FEATURE_MODEL_ID = "col_house_feature_model_id";
    public static final String COL_HOUSE_FEATURE_NAME = "col_house_feature_name";
    public static final String COL_HOUSE_FEATURE_STATUS = "col_house_feature_status";
    public static final String COL_HOUSE_FEATURE_CREATED_AT = "col_house_feature_created_at";
    public static final String COL_HOUSE_FEATURE_UPDATED_AT = "col_house_feature_updated_at";
    public static final String TBL_HOUSE_MODEL_FEATURE = "tbl_house_model_feature";

    /**
     * The DDL strings are built once, at class load, by concatenation. No column has PRIMARY KEY,
     * UNIQUE or NOT NULL, so SQLite gives each row its hidden rowid and accepts repeated ids:
     * inserting the same property twice yields two rows unless callers update or delete first.
     */
    private static final String CREATE_PROP_TBL = "CREATE TABLE " + TBL_PROPERTIES + "(" +
        COL_PROP_ID + " TEXT, " +
        COL_PROP_IMG_URL + " TEXT, " +
        COL_PROP_NAME + " TEXT, " +
        COL_PROP_TYPE + " TEXT, " +
        COL_PROP_ADDRESS + " TEXT, " +
        COL_PROP_STATUS + " TEXT, " +
        COL_PROP_SYNC + " INTEGER DEFAULT 0, " +
        COL_PROP_CREATED_AT + " TEXT, " +
        COL_PROP_UPDATED_AT + " TEXT);";


    /**
     * Each CREATE string holds exactly one statement, and execSQL runs one statement per call, so
     * every table needs its own string and its own execSQL call in onCreate.
     */
    private static final String CREATE_BRORC_TBL = "CREATE TABLE " + TBL_BROCHURES + "(" +
            COL_BROC_ID + " TEXT, " +
            COL_BROC_PROPERTY_ID + " TEXT, " +
            COL_BROC_PAGE + " TEXT, " +
            COL_BROC_TEMPLATE_TYPE + " TEXT, " +
            COL_BROC_STATUS + " TEXT, " +
            COL_BROC_CREATED_AT + " TEXT, " +
            COL_BROC_UPDATED_AT + " TEXT);";

    /**
     * With TEXT affinity, a number bound to these columns is stored as text. An id inserted as 12
     * is read back as the string "12" and matches a query for "12".
     */
    private static final String CREATE_ABOUT_PROJECT_TBL = "CREATE TABLE " + TBL_ABOUT_PROJECT + "(" +
            COL_ABOUT_PROJECT_ID + " TEXT, " +
            COL_ABOUT_PROJECT_BROCHURE_ID + " TEXT, " +
            COL_ABOUT_PROJECT_HEADLINE + " TEXT, " +
            COL_ABOUT_PROJECT_SUBHEADLINE + " TEXT, " +
            COL_ABOUT_PROJECT_DESCRIPTION + " TEXT, " +
            COL_ABOUT_PROJECT_STATUS + " TEXT, " +
            COL_ABOUT_PROJECT_IMAGE_URL + " TEXT, " +
            COL_ABOUT_PROJECT_LOGO_URL + " TEXT, " +
            COL_ABOUT_PROJECT_CREATED_AT + " TEXT, " +
            COL_ABOUT_PROJECT_UPDATED_AT + " TEXT);";

    private static final String CREATE_AMENITIES_TBL = "CREATE TABLE " + TBL_AMENITIES + "(" +
            COL_AMENITIES_ID + " TEXT, " +
            COL_AMENITIES_ABT_ID + " TEXT, " +
            COL_AMENITIES_NAME + " TEXT, " +
            COL_AMENITIES_STATUS + " TEXT, " +
            COL_AMENITIES_CREATED_AT + " TEXT, " +
            COL_AMENITIES_UPDATED_AT + " TEXT);";

    private static final String CREATE_SITE_TBL = "CREATE TABLE " + TBL_SITE + "(" +
            COL_SITE_ID + " TEXT, " +
            COL_SITE_BROC_ID + " TEXT, " +
            COL_SITE_HOUSE_MODEL_ID + " TEXT, " +
            COL_SITE_IMG_URL + " TEXT, " +
            COL_SITE_NAME + " TEXT, " +
            COL_SITE_VIDEO_URL + " TEXT, " +
            COL_SITE_VIDEO_CACHED + " TEXT, " +
            COL_SITE_STATUS + " TEXT, " +
            COL_SITE_CREATED_AT + " TEXT, " +
            COL_SITE_UPDATED_AT + " TEXT);";

    /**
     * This table has two id columns, COL_SDP_ID and COL_SDP_SDP_ID. Both are plain TEXT with no
     * key, so which one callers treat as the row's own id is decided by them.
     */
    private static final String CREATE_SDP_TBL = "CREATE TABLE " + TBL_SDP + "(" +
            COL_SDP_ID + " TEXT, " +
            COL_SDP_SDP_ID + " TEXT, " +
            COL_SDP_HEX + " TEXT, " +
            COL_SDP_FLOOR_AREA + " TEXT, " +
            COL_SDP_NAME + " TEXT, " +
            COL_SDP_LOT_AREA + " TEXT, " +
            COL_SDP_PRICE_START + " TEXT, " +
            COL_SDP_PRICE_END + " TEXT, " +
            COL_SDP_STATUS + " TEXT, " +
            COL_SDP_CREATED_AT + " TEXT, " +
            COL_SDP_UPDATED_AT + " TEXT);";

    private static final String CREATE_VICINITY = "CREATE TABLE " + TBL_VICINITY_MAP + "(" +
            COL_VICINITY_ID + " TEXT, " +
            COL_VICINITY_BROC_ID + " TEXT, " +
            COL_VICINITY_IMAGE_URL + " TEXT, " +
            COL_VICINITY_TITLE + " TEXT, " +
            COL_VICINITY_STATUS + " TEXT, " +
            COL_VICINITY_CREATED_AT + " TEXT, " +
            COL_VICINITY_UPDATED_AT + " TEXT);";

    private static final String CREATE_PLACES_NEARBY_TBL = "CREATE TABLE " + TBL_PLACES_NEARBY + "(" +
            COL_PLACES_NEARBY_ID + " TEXT, " +
            COL_PLACES_NEARBY_VICINITY_ID + " TEXT, " +
            COL_PLACES_NEARBY_CATEGORY + " TEXT, " +
            COL_PLACES_NEARBY_NAME + " TEXT, " +
            COL_PLACES_NEARBY_STATUS + " TEXT, " +
            COL_PLACES_NEARBY_CREATED_AT + " TEXT, " +
            COL_PLACES_NEARBY_UPDATED_AT + " TEXT);";

    private static final String CREATE_HMI_TBL = "CREATE TABLE " + TBL_HMI + "(" +
            COL_HMI_ID + " TEXT, " +
            COL_HMI_BROC_ID + " TEXT, " +
            COL_HMI_TITLE + " TEXT, " +
            COL_HMI_LOGO_URL + " TEXT, " +
            COL_HMI_BG_IMG_URL + " TEXT, " +
            COL_HMI_DESCRIPTION + " TEXT, " +
            COL_HMI_STATUS + " TEXT, " +
            COL_HMI_CREATED_AT + " TEXT, " +
            COL_HMI_UPDATED_AT + " TEXT);";

    private static final String CREATE_SERIES_TBL = "CREATE TABLE " + TBL_SERIES + "(" +
            COL_SERIES_ID + " TEXT, " +
            COL_SERIES_BROC_ID + " TEXT, " +
            COL_SERIES_TITLE + " TEXT, " +
            COL_SERIES_SUBTITLE + " TEXT, " +
            COL_SERIES_DESCRIPTION + " TEXT, " +
            COL_SERIES_IMAGE_BG + " TEXT, " +
            COL_SERIES_LOGO_URL + " TEXT, " +
            COL_SERIES_STATUS + " TEXT, " +
            COL_SERIES_CREATED_AT + " TEXT, " +
            COL_SERIES_UPDATED_AT + " TEXT);";

    private static final String CREATE_QUOTE_TBL = "CREATE TABLE " + TBL_QUOTE + "(" +
            COL_QUOTE_ID + " TEXT, " +
            COL_QUOTE_BROC_ID + " TEXT, " +
            COL_QUOTE_IMG_URL + " TEXT, " +
            COL_QUOTE_QUOTE + " TEXT, " +
            COL_QUOTE_STATUS + " TEXT, " +
            COL_QUOTE_CREATED_AT + " TEXT, " +
            COL_QUOTE_UPDATED_AT + " TEXT);";

    /**
     * Lot area is split into COL_HOUSE_MODEL_LOT_AREA_IN and COL_HOUSE_MODEL_LOT_AREA_END, both
     * TEXT, so a range check on them in SQL compares strings: "90" sorts after "120" because '9'
     * is greater than '1'.
     */
    private static final String CREATE_HOUSE_MODEL_TBL = "CREATE TABLE " + TBL_HOUSE_MODEL + "(" +
            COL_HOUSE_MODEL_ID + " TEXT, " +
            COL_HOUSE_MODEL_BROC_ID + " TEXT, " +
            COL_HOUSE_MODEL_VIDEO_URL + " TEXT, " +
            COL_HOUSE_MODEL_IMG_URL + " TEXT, " +
            COL_HOUSE_MODEL_FLOOR_AREA + " TEXT, " +
            COL_HOUSE_MODEL_LOT_AREA_IN + " TEXT, " +
            COL_HOUSE_MODEL_NAME + " TEXT, " +
            COL_HOUSE_MODEL_LOT_AREA_END + " TEXT, " +
            COL_HOUSE_MODEL_FLOOR_PLAN_URL + " TEXT, " +
            COL_HOUSE_MODEL_STATUS + " TEXT, " +
            COL_HOUSE_MODEL_CREATED_AT + " TEXT, " +
            COL_HOUSE_MODEL_UPDATED_AT + " TEXT);";

    private static final String CREATE_HOUSE_FEATURE_TBL = "CREATE TABLE " + TBL_HOUSE_MODEL_FEATURE + "(" +
            COL_HOUSE_FEATURE_ID + " TEXT, " +
            COL_HOUSE_FEATURE_MODEL_ID + " TEXT, " +
            COL_HOUSE_FEATURE_NAME + " TEXT, " +
            COL_HOUSE_FEATURE_STATUS + " TEXT, " +
            COL_HOUSE_FEATURE_CREATED_AT + " TEXT, " +
            COL_HOUSE_FEATURE_UPDATED_AT + " TEXT);";

    /**
     * Only records the name and version. The base class opens the file lazily, so onCreate or
     * onUpgrade runs on the first getWritableDatabase or getReadableDatabase call, not here.
     */
    public DbHelper(Context context) {
        // A null factory makes the base class use its default cursor factory.
        super(context, DB_NAME_VISTA_MANILA, null, DB_VERSION);
    }

    /**
     * Called by the base class only when the file has no stored version yet, as on a fresh
     * install. The base class runs it inside a transaction and stores DB_VERSION only after it
     * returns, so a failing statement leaves no partial schema marked as current.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs the thirteen CREATE statements in turn. Their order carries no meaning, since no
        // table declares a reference to another. Plain CREATE TABLE without IF NOT EXISTS fails on
        // a table that already exists, which is why onUpgrade drops every table first.
        db.execSQL(CREATE_PROP_TBL);
        db.execSQL(CREATE_BRORC_TBL);
        db.execSQL(CREATE_ABOUT_PROJECT_TBL);
        db.execSQL(CREATE_AMENITIES_TBL);
        db.execSQL(CREATE_SITE_TBL);
        db.execSQL(CREATE_SDP_TBL);
        db.execSQL(CREATE_VICINITY);
        db.execSQL(CREATE_PLACES_NEARBY_TBL);
        db.execSQL(CREATE_HMI_TBL);
        db.execSQL(CREATE_SERIES_TBL);
        db.execSQL(CREATE_QUOTE_TBL);
        db.execSQL(CREATE_HOUSE_MODEL_TBL);
        db.execSQL(CREATE_HOUSE_FEATURE_TBL);
    }

    /**
     * Ignores oldVersion and newVersion, so every version jump, whether 4 to 5 or 1 to 5, takes
     * the same path. All tables are dropped and recreated, so all stored rows, sync flags
     * included, are gone and the tables come back empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS lets the drop succeed on a file from an older version that lacks a table. A
        // table added to onCreate must also be dropped here, or the onCreate call below fails on
        // it as already existing.
        db.execSQL("DROP TABLE IF EXISTS " + TBL_PROPERTIES);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_BROCHURES);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_ABOUT_PROJECT);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_AMENITIES);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_SITE);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_SDP);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_VICINITY_MAP);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_PLACES_NEARBY);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_HMI);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_SERIES);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_QUOTE);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_HOUSE_MODEL);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_HOUSE_MODEL_FEATURE);
        // Recreates the current schema after the drops. For example, with a stored version of 4
        // and DB_VERSION 5, the file ends with empty tables at version 5 once the base class
        // commits the transaction.
        onCreate(db);
    }
}
