/*
 * Declaration order sets the ordinals, from eq at 0 to other at 10.
 */
package survey.model;

/**
 * Available operators for conditions.
 */
public enum ConditionOperator {
    eq,
    neq,
    gt,
    gte,
    lt,
    lte,
    answered,
    list_exact,
    list_all,
    list_alo,
    other
}
