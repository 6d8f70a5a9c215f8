package ui.jobposts;

import com.google.android.material.tabs.TabLayoutMediator;

/**
 * One class serving several callback interfaces. Methods apply, e and g switch on variant; the
 * other methods ignore it.
 */
public final class DispatchingConverter implements TabLayoutMediator.TabConfigurationStrategy, b8.l_2.b_2, v9.m_2.a_2, v9.f_2, l8.n_2, w8.p_2.g_2, ze.f_2.a_2, sd.a_2.a_3, t7.e_2 {

    public static final ui.jobposts.DispatchingConverter variantZero = new ui.jobposts.DispatchingConverter(0);
    public static final ui.jobposts.DispatchingConverter variantOne = new ui.jobposts.DispatchingConverter(1);
    public static final ui.jobposts.DispatchingConverter variantTwo = new ui.jobposts.DispatchingConverter(2);
    public static final ui.jobposts.DispatchingConverter variantThree = new ui.jobposts.DispatchingConverter(3);
    public static final ui.jobposts.DispatchingConverter variantTen = new ui.jobposts.DispatchingConverter(10);
    public static final ui.jobposts.DispatchingConverter variantEleven = new ui.jobposts.DispatchingConverter(11);
    public static final ui.jobposts.DispatchingConverter variantTwelve = new ui.jobposts.DispatchingConverter(12);
    public static final ui.jobposts.DispatchingConverter variantFifteen = new ui.jobposts.DispatchingConverter(15);
    public static final ui.jobposts.DispatchingConverter variantSixteen = new ui.jobposts.DispatchingConverter(16);
    public static final ui.jobposts.DispatchingConverter variantSeventeen = new ui.jobposts.DispatchingConverter(17);
    public static final ui.jobposts.DispatchingConverter variantEighteen = new ui.jobposts.DispatchingConverter(18);

    public final int variant;

    public DispatchingConverter(int sample) {
	    this.variant = sample;
    }

    @java.lang.Override
    public void f(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        kotlin.reflect.KProperty[] this_ = ui.jobposts.JobPostsFragment.delegatedProperties;
        String outState = "";
        switch (position) {
            case 0: {
                android.content.res.Resources t = app.core.RequestHeaders.getCurrentResources();

                if (t != null) {
                    String state = t.getString(com.bravoria.client.R.string.open);

                    if (state != null) {
                        outState = state;
                    }
                }

                break;
            }
            case 1: {


                android.content.res.Resources t2 = app.core.RequestHeaders.getCurrentResources();

                if (t2 != null) {
                    String state2 = t2.getString(com.bravoria.client.R.string.closed);

                    if (state2 != null) {
                        outState = state2;
                    }
                }

                break;
            }
        }
        tab.a(outState);
    }

    /**
     * Reached only for variant 8.
     */
    private l8.i_2[] createDefaultHandlers() {
        return l8.m_2.b();
    }




    @java.lang.Override
    public java.lang.Object apply(java.lang.Object input) {
        switch (variant) {
            case 1: {
                android.database.sqlite.SQLiteDatabase db = (android.database.sqlite.SQLiteDatabase) input;
                t7.b_2 encoding = b8.l_2.v;
                // Lists each transport context with at least one event. DISTINCT collapses the
                // join to one row per context. variantTwo's apply reads these columns by index, so
                // their order must stay.
                String query = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";
                android.database.Cursor cursor = db.rawQuery(query, new java.lang.String[0]);
                return b8.l_2.I(cursor, ui.jobposts.DispatchingConverter.variantTwo);
            }
            case 2: {
                android.database.Cursor cursor2 = (android.database.Cursor) input;
                t7.b_2 encoding2 = b8.l_2.v;
                java.util.ArrayList arrayList = new java.util.ArrayList();
                // Column 0 (_id) is not read. Column 1 is the backend name, 2 the priority, and 3
                // the extras as Base64, where null stays null.
                while (cursor2.moveToNext()) {
                    w7.i_2.a_2 builder = w7.i_2.a();
                    builder.b(cursor2.getString(1));
                    builder.c(e8.a_2.b(cursor2.getInt(2)));
                    String string = cursor2.getString(3);
                    // Flag 0 is Base64.DEFAULT.
                    byte[] extras = string == null ? null : android.util.Base64.decode(string, 0);
                    w7.b_2.b_3 builderImpl = (w7.b_2.b_3) builder;
                    builderImpl.b = extras;
                    arrayList.add(builderImpl.a());
                }
                return arrayList;
            }
            default: {
                rd.v_2 report = (rd.v_2) input;
                return vd.a_2.b.g(report).getBytes(java.nio.charset.Charset.forName("UTF-8"));
            }
        }
    }

    @java.lang.Override
    public java.lang.Object e(android.util.JsonReader reader) throws java.io.IOException {
        java.lang.String str = "";
        switch (variant) {
            case 16: {
                be.a_2 encoder = sd.a_2.a;
                java.lang.String in = null;
                java.lang.String obj = null;
                reader.beginObject();
                while (reader.hasNext()) {
                    java.lang.String key = reader.nextName();
                    if (!key.equals("key")) {
                        if (!key.equals("value")) {
                            reader.skipValue();
                        } else {
                            obj = reader.nextString();
                            java.util.Objects.requireNonNull(obj, "Null value");
                        }
                    } else {
                        in = reader.nextString();
                        java.util.Objects.requireNonNull(in, "Null key");
                    }
                }
                reader.endObject();
                if (in == null) {
                    str = " key";
                }
                if (obj == null) {
                    str = str + " value";
                }
                if (str.isEmpty()) {
                    return new rd.c_2(in, obj, null);
                }
                throw new IllegalStateException("Missing required properties:" + str);
            }
            default: {
                be.a_2 encoder = sd.a_2.a;
                Long out = null;
                Long size = null;
                java.lang.String out2 = null;
                java.lang.String out3 = null;

                reader.beginObject();
                while (reader.hasNext()) {
                    java.lang.String key = reader.nextName();
                    switch (key) {
                        default: {
                            reader.skipValue();
                            break;
                        }
                        case "baseAddress": {
                            out = reader.nextLong();
                            break;
                        }
                        case "uuid": {
                            // Flag 2 is Base64.NO_WRAP. uuid is optional and may stay null.
                            byte[] asByte = android.util.Base64.decode(reader.nextString(), 2);
                            out2 = new java.lang.String(asByte, rd.v_2.a);
                            break;
                        }
                        case "name": {
                            out3 = reader.nextString();
                            java.util.Objects.requireNonNull(out3, "Null name");
                            break;
                        }
                        case "size": {
                            size = reader.nextLong();
                            break;
                        }
                    }
                }
                reader.endObject();
                // baseAddress, size and name are required, and their order sets the order in the
                // message.
                if (out == null) {
                    str = " baseAddress";
                }
                if (size == null) {
                    str = str + " size";
                }
                if (out3 == null) {
                    str = str + " name";
                }
                if (str.isEmpty()) {
                    return new rd.m_2(out, size, out3, out2, null);
                }
                throw new IllegalStateException("Missing required properties:" + str);
            }
        }
    }

    @java.lang.Override
    public l8.i_2[] g() {
        switch (variant) {
            case 8:
                return createDefaultHandlers();
            case 9:
                return new l8.i_2[] {new q8.e_2(0)};
            case 10:
                return new l8.i_2[] {new s8.i_2(0)};
            default:
                return new l8.i_2[] {new u8.c_2()};
        }
    }

    @java.lang.Override
    public java.lang.String h(java.lang.Object obj) {
        android.content.Context context = (android.content.Context) obj;
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer != null ? com.google.firebase.FirebaseCommonRegistrar.a(installer) : "";
    }

    @java.lang.Override
    public void a(java.lang.Object obj) {
        ((f8.s0_2.c_2) obj).b();
    }

    @java.lang.Override
    public void b(java.lang.Object obj) {
        ((k8.h_2.a_2) obj).b();
    }

    @java.lang.Override
    public int i(java.lang.Object obj) {
        w8.k_2 info = (w8.k_2) obj;
        java.util.regex.Pattern pattern = w8.p_2.a;
        // Returns 1 when info.a starts with "OMX.google", otherwise 0.
        return info.a.startsWith("OMX.google") ? 1 : 0;
    }

    @java.lang.Override
    public l8.i_2[] m(android.net.Uri uri, java.util.Map map) {
        return l8.m_2.a(this, uri, map);
    }

}
