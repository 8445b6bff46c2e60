package com.taltarix.cashbook.ui.transaction.details;

// 生成的 Hilt 注入接口，用于将依赖注入到 TransactionDetailsFragment 中
public interface TransactionDetailsFragment_GeneratedInjector {
  // 注入方法，用于将依赖注入到 TransactionDetailsFragment 的实例中
  void injectTransactionDetailsFragment(TransactionDetailsFragment transactionDetailsFragment);
}
