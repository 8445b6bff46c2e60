package app.survey.base;

import androidx.work.WorkInfo;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

// Orders work infos by their run attempt count; used to sort pending works before the oldest are cancelled.
public final class WorkInfoComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // Both arguments are cast to WorkInfo, so sorting a list holding anything else throws
        // ClassCastException.
        WorkInfo firstInfo = (WorkInfo) first;
        Intrinsics.checkExpressionValueIsNotNull(firstInfo, "it");
        Integer firstValue = firstInfo.getRunAttemptCount();
        WorkInfo secondInfo = (WorkInfo) second;
        Intrinsics.checkExpressionValueIsNotNull(secondInfo, "it");
        return kotlin.comparisons.ComparisonsKt.compareValues(firstValue, secondInfo.getRunAttemptCount());
    }
}
