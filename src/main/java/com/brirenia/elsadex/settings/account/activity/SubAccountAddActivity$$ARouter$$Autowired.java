/*
 * Fills the @Autowired fields of SubAccountAddActivity from its launch intent. inject looks up
 * ARouter's SerializationService, then copies the "comeSoure" string extra into comeSource;
 * onCreate calls it through ARouter.inject.
 */
package com.brirenia.elsadex.settings.account.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubAccountAddActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubAccountAddActivity substitute = (SubAccountAddActivity)target;
    substitute.comeSource = substitute.getIntent().getStringExtra("comeSoure");
  }
}
