/*
 * Injects the route parameter: it fetches the serialization service, then sets measureType from
 * the "step_measure_activity_measure_type" extra and keeps the field's current value when the
 * extra is missing.
 */
package com.brirenia.elsadex.settings.account.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RequestBackgroundLocationActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RequestBackgroundLocationActivity substitute = (RequestBackgroundLocationActivity)target;
    substitute.measureType = substitute.getIntent().getIntExtra("step_measure_activity_measure_type", substitute.measureType);
  }
}
