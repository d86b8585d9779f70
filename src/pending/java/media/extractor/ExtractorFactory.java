/*
 * One class whose kind code picks among separate jobs: restoring a track selection from a Bundle,
 * database callbacks through apply, and building FLAC or MIDI extractors, the latter by
 * reflection. apply takes a different argument type per kind: a database for 23, a throwable for
 * 24 and 26, a cursor for the rest. Kind 23 runs a query and hands its cursor through
 * Factories.withCursor to a new kind-27 instance, so those two kinds work as a pair.
 */
package media.extractor;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import androidx.lifecycle.u1_2;

import app.runtime.EventBuilder;
import common.Bundleable;
import common.ExtractorsFactory;
import config.LibraryConfig;
import events.EventFactory;
import extractors.Extractor;
import extractors.ExtractorInput;
import extractors.ExtractorOutput;
import extractors.ExtractorTypes;
import flac.FlacExtractor;
import logging.Logger;
import parser.ResultParser;
import selection.RestoredState;
import source.MediaItem;
import source.MediaPeriod;
import store.Closeable;
import store.Factories;
import sync.DatabaseException;
import util.TaskAction;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Map;

public final class ExtractorFactory implements TaskAction, ExtractorsFactory, ExtractorInput, ExtractorOutput, ResultParser, Closeable {

    public final int kind;

    public ExtractorFactory(Context2 context, MediaItem mediaItem, MediaPeriod mediaPeriod, int kind) {
        this.kind = kind;
    }

    public ExtractorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Bundleable restoreState(Bundle bundle) {
        // Absent keys read as -1, so a bundle missing the group index or track type makes the
        // condition passed to u1_2.r false.
        int groupIndex = bundle.getInt(RestoredState.KEY_GROUP_INDEX, -1);
        int[] tracks = bundle.getIntArray(RestoredState.KEY_TRACKS);
        int trackType = bundle.getInt(RestoredState.KEY_TRACK_TYPE, -1);
        u1_2.r(groupIndex >= 0 && trackType >= 0);
        // getIntArray returns null for an absent key, so this throws NullPointerException before
        // any state is built.
        tracks.getClass();
        return new RestoredState(groupIndex, trackType, tracks);
    }

    @Override
    public void invoke(Object callbackHolder) {
        switch (this.kind) {
            case 0, 1 -> ((CallbackHolder) callbackHolder).getClass();
            default -> ((CallbackHolder) callbackHolder).getClass();
        }
    }

    @Override
    public Object apply(Object sqLiteDatabase) {
        switch (this.kind) {
            case 23: {
                Logger logger = Factories.LOGGER;
                // Selects each transport context that has at least one event row, once per context
                // because of distinct; the columns are id, backend name, priority and extras.
                return Factories.withCursor(((SQLiteDatabase) sqLiteDatabase).rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new ExtractorFactory(27));
            }
            case 24: {
                Logger logger = Factories.LOGGER;
                // Kinds 24 and 26 receive the timeout cause rather than a database and always
                // throw, wrapping it as the cause.
                throw new DatabaseException("Timed out while trying to open db.", ((Throwable) sqLiteDatabase));
            }
            case 25: {
                Logger logger = Factories.LOGGER;
                Cursor cursor = (Cursor) sqLiteDatabase;
                // Reads column 0 of the first row as a long, or 0 when the cursor has no rows.
                return cursor.moveToNext() ? cursor.getLong(0) : 0L;
            }
            case 26: {
                Logger logger = Factories.LOGGER;
                throw new DatabaseException("Timed out while trying to acquire the lock.", ((Throwable) sqLiteDatabase));
            }
            case 27: {
                Logger logger = Factories.LOGGER;
                Cursor cursor = (Cursor) sqLiteDatabase;
                ArrayList arrayList = new ArrayList();
                // One event is built per row from columns 1 to 3 of the kind-23 query.
                while (cursor.moveToNext()) {
                    EventBuilder builder = EventFactory.builder();
                    builder.setBackendName(cursor.getString(1));
                    builder.setPriority(LibraryConfig.valueOf(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // Extras are stored as Base64 text; a null column stays null, and flag 0
                    // decodes with default options.
                    builder.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(builder.build());
                }
                return arrayList;
            }
            case 28: {
                Logger logger = Factories.LOGGER;
                Cursor cursor = (Cursor) sqLiteDatabase;
                // True when the query returned any row, without moving the cursor.
                return cursor.getCount() > 0;
            }
        }

        // Any other kind advances the cursor one row and reports whether a row was there.
        return ((Cursor) sqLiteDatabase).moveToNext();
    }

    public Extractor[] createExtractors() {

        // A new FLAC extractor is built on each call, so separate callers never share extractor
        // state.
        return new Extractor[]{new FlacExtractor()};
    }

    @Override
    public Extractor[] getExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    public Constructor createExtractorConstructor() throws
            ClassNotFoundException,
            IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {

        // Kind 1 looks up the FLAC extension and the default the MIDI one; Class.forName throws
        // ClassNotFoundException when the extension is not on the classpath.
        return switch (this.kind) {
            case 1 -> {
                // isAvailable is static, so it is invoked with a null receiver; comparing with
                // Boolean.TRUE treats a null result as unavailable, and the FLAC constructor found
                // takes one int.
                int[] order = ExtractorTypes.EXTRACTOR_ORDER;
                // The FLAC extractor is only offered when its native library reports itself available.
                yield Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null))
                        ? Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(int.class)
                        : null;
            }
            default -> {
                int[] order = ExtractorTypes.EXTRACTOR_ORDER;
                // MIDI is looked up by its no-argument constructor, with no availability check.
                yield Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor();
            }
        };
    }
}
