/*
 * Lazily builds one shared Retrofit proxy for each of three endpoint interfaces. All three use the
 * same base URL but come from three different HttpUtils builders: retrofit, retrofitDevice and
 * retrofitBind. Each getter uses double-checked locking on the class object.
 */
package com.daldatec.aiinmotorcycle.ui.http;

public class BaseApi {
   private static volatile LoginApi loginApi;
   private static volatile DeviceApi deviceApi;
   private static volatile BindApi bindApi;
   public static DeviceApi getDeviceApi(){
      // The volatile fields let this unlocked check see a fully built proxy. The second check
      // inside the lock stops two threads that both saw null from each creating one.
      if(null == deviceApi){
         synchronized (BaseApi.class){
            if(null == deviceApi){
               //设备专用
               deviceApi = HttpUtils.getInstance().retrofitDevice("http://203.0.113.8:9999/").create(DeviceApi.class);
            }
         }
      }
      return deviceApi;
   }
   public static LoginApi getLoginApi(){
      if(null == loginApi){
         synchronized (BaseApi.class){
            if(null == loginApi){
               loginApi = HttpUtils.getInstance().retrofit("http://203.0.113.8:9999/").create(LoginApi.class);
            }
         }
      }
      return loginApi;
   }

   public static BindApi getBindApi(){
      if(null == bindApi){
         synchronized (BaseApi.class){
            if(null == bindApi){
               //设备专用
               bindApi = HttpUtils.getInstance().retrofitBind("http://203.0.113.8:9999/").create(BindApi.class);
            }
         }
      }
      return bindApi;
   }
}
