/*
 * Contract for requesting several permissions at once. createIntent packs the names into the
 * androidx REQUEST_PERMISSIONS intent. getSynchronousResult answers without launching when the
 * input is empty or every permission passes its check, mapping each name to true. parseResult
 * turns the returned names and grant codes into a map from name to granted.
 */
package contract;

import A.k_2;
import A.l_2;

import V1.e_2;

import W1.i_2;

import android.content.Intent;

import androidx.activity.p_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestMultiplePermissions extends ActivityResultContract {
    @Override
    public final Intent createIntent(p_2 context, Object obj) {
        String[] strArr = (String[]) obj;
        g2.a_2.m(context, "context");
        g2.a_2.m(strArr, "input");
        Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", strArr);
        g2.a_2.l(putExtra, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
        return putExtra;
    }

    @Override
    public final F1.b_2 getSynchronousResult(p_2 context, Object obj) {
        String[] strArr = (String[]) obj;
        g2.a_2.m(context, "context");
        g2.a_2.m(strArr, "input");
        // An empty request is answered at once with W1.p_2.a, so no intent is launched.
        if (strArr.length == 0) {
            return new F1.b_2(W1.p_2.a);
        }
        for (String str : strArr) {
            // The first permission whose check is not 0 ends the scan with null, which makes the
            // caller launch the intent for the whole array.
            if (k_2.checkSelfPermission(context, str) != 0) {
                return null;
            }
        }
        // The capacity is the value l_2.a1 returns for the array length, raised to 16 when
        // smaller.
        int capacity = l_2.a1(strArr.length);
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (String str2 : strArr) {
            linkedHashMap.put(str2, Boolean.TRUE);
        }
        return new F1.b_2(linkedHashMap);
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        Map map = W1.p_2.a;
        // A result code other than -1, Activity.RESULT_OK, or a missing Intent yields W1.p_2.a.
        if (i != -1) {
            return map;
        }
        if (intent == null) {
            return map;
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (intArrayExtra != null && stringArrayExtra != null) {
            ArrayList arrayList = new ArrayList(intArrayExtra.length);
            for (int i2 : intArrayExtra) {
                // Grant code 0, PackageManager.PERMISSION_GRANTED, maps to true; any other code
                // maps to false.
                arrayList.add(Boolean.valueOf(i2 == 0));
            }
            ArrayList permissions = i_2.p2(stringArrayExtra);
            Iterator it = permissions.iterator();
            Iterator it2 = arrayList.iterator();
            ArrayList arrayList2 = new ArrayList(Math.min(i_2.l2(permissions), i_2.l2(arrayList)));
            // Pairs are made only while both lists still have items: for example, three names with
            // two codes give two pairs, and the third name is dropped.
            while (it.hasNext() && it2.hasNext()) {
                arrayList2.add(new e_2(it.next(), it2.next()));
            }
            return i_2.w2(arrayList2);
        }
        return map;
    }
}
