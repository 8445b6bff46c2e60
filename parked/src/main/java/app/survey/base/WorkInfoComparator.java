package app.survey.base;

import i.h0.s_2;

import java.util.Comparator;

// Orders work infos by their f value; used to sort pending works before the oldest are cancelled.
public final class WorkInfoComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // Both arguments are cast to s_2, so sorting a list holding anything else throws
        // ClassCastException.
        s_2 firstInfo = (s_2) first;
        u.r.b.j.b(firstInfo, "it");
        Integer firstValue = firstInfo.f;
        s_2 secondInfo = (s_2) second;
        u.r.b.j.b(secondInfo, "it");
        return e.n.a.a.c.E(firstValue, secondInfo.f);
    }
}
