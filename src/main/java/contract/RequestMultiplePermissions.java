package contract;

import androidx.core.content.ContextCompat;
import kotlin.collections.MapsKt;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RequestMultiplePermissions extends ActivityResultContract {
    @Override
    public final Intent createIntent(ComponentActivity context, Object obj) {
        String[] strArr = (String[]) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(strArr, "input");
        // The permission array travels under this extra, and parseResult reads it back under the
        // same key.
        Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", strArr);
        Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
        return putExtra;
    }

    @Override
    public final SynchronousResult getSynchronousResult(ComponentActivity context, Object obj) {
        String[] strArr = (String[]) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(strArr, "input");
        // An empty request returns a result at once and launches nothing.
        if (strArr.length == 0) {
            return new SynchronousResult(MapsKt.emptyMap());
        }
        for (String str : strArr) {
            // If any permission reports a status other than 0, this returns null and the request
            // has to be launched.
            if (ContextCompat.checkSelfPermission(context, str) != 0) {
                return null;
            }
        }
        int capacity = MapsKt.mapCapacity(strArr.length);
        // The map capacity never goes below 16.
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (String str2 : strArr) {
            // Every permission was already granted, so each one maps to true; a duplicate name
            // keeps only one key.
            linkedHashMap.put(str2, Boolean.TRUE);
        }
        return new SynchronousResult(linkedHashMap);
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        Map map = MapsKt.emptyMap();
        // A result code other than -1 returns the fallback map, and so does a missing intent.
        if (i != -1) {
            return map;
        }
        if (intent == null) {
            return map;
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        // Both arrays must be present; if either is missing, the fallback map is returned.
        if (intArrayExtra != null && stringArrayExtra != null) {
            ArrayList arrayList = new ArrayList(intArrayExtra.length);
            for (int i2 : intArrayExtra) {
                // Status 0 counts as granted, and any other value counts as denied.
                arrayList.add(Boolean.valueOf(i2 == 0));
            }
            List permissions = ArraysKt.filterNotNull(stringArrayExtra);
            Iterator it = permissions.iterator();
            Iterator it2 = arrayList.iterator();
            ArrayList arrayList2 = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(permissions, 10), CollectionsKt.collectionSizeOrDefault(arrayList, 10)));
            // Names and results pair up by position and stop at the shorter list; for example, 3
            // names and 2 results give 2 pairs.
            while (it.hasNext() && it2.hasNext()) {
                arrayList2.add(new Pair(it.next(), it2.next()));
            }
            return MapsKt.toMap(arrayList2);
        }
        return map;
    }
}
