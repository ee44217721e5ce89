/*
 * Groups analytics event name constants into nested interfaces by feature: briefings, alerts, app
 * entry, location, in-app purchase, home-screen widgets, notification bar, and the theme page with
 * subgroups for icons, widget previews and the theme chooser. Every field is an implicitly public
 * static final String, and every nested interface is implicitly static, so callers reach them by
 * qualified name with no instance.
 */
package app.weather;

/**
 * 埋点事件
 */
public interface AnalyticsEvents {

    /* -------------------------------- 简报 ------------------------------- */
    interface BriefEvents {
        /**
         * Briefing events. These are constant expressions, so their values are copied into the
         * classes that use them at compile time, and changing a value takes effect only after
         * those classes are recompiled.
         */
        String showBrief = "ShowBrief";

        String requestBriefData = "RequestBriefData";

        String highVersionRequestData = "HightVersionRequestData";

        String lowVersionRequestData = "LowVersionRequestData";

        String briefAndLock = "BriefAndLock";
    }

    /* -------------------------------- 预警 ------------------------------- */
    interface AlertEvents {
        /**
         * Alert events: one for showing an alert and one for opening its detail.
         */
        String showAlert = "ShowAlert";

        String clickAlertDetail = "ClickAlertDetail";
    }

    /* -------------------------------- 进应用 ------------------------------- */
    interface AppEntryEvents {
        /**
         * App-entry events; the string value, not the field name, is what gets handed on, so
         * values must keep their exact spelling.
         */
        String mainApp = "MainApp";

        String enterMainApp = "EnterMainApp";

        String splashEnterMainApp = "SplashEnterMainApp";

        String widgetEnterMainApp = "WidgetEnterMainApp";

        String notifyBarEnterMainApp = "NotifyBarEnterMainApp";

        String notifyPushEnterMainApp = "NotifyPushEnterMainApp";

        String notifyAlertEnter = "NotifyAlertEnter";

        String dailyBriefEnterMainApp = "DailyBrifeEnterMainApp";
    }

    /* --------------------------------- 定位 -------------------------------- */
    interface LocationEvents {

        /**
         * Location events; renaming a field is a source-only change, while editing a string
         * changes the event name itself.
         */
        String locAbout = "LocAbout";

        String locType = "LocType";

        String locSuccess = "LocSuccess";

        String locFailed = "LocFailed";

        String locFailedNoNet = "LocFailedNoNet";

        String locFailBai = "LocFaileBai";

        String locFailSdk = "LocFaileSdk";

        String locFailMylink = "LocFaileMYLINIK";

        String locFailIp = "LocFaileIp";

        String locFailNewIp = "LocFaileNewIp";

        String locMakeSureDialog = "LocMakeSureDialog";

        String locMakeSureDialogShow = "LocMakeSureDialogShow";

        String locMakeSureOK = "LocMakeSureOK";

        String locMakeSureNoOk = "LocMakeSureNoOk";

        String locAddCity = "LocAddCity";
    }

    /* -------------------------------- 内购 ------------------------------ */
    interface IapAboutEvents {
        /**
         * In-app purchase events, covering the dialog, its display, a purchase and closing it.
         */
        String iapAbout = "IAPAbout";

        String iapAboutDialog = "IAPAboutDialog";

        String iapAboutShow = "IAPAboutShow";

        String iapAboutBuy = "IAPAboutBuy";

        String iapAboutClose = "IAPAboutClose";
    }

    /* -------------------------------- 桌面Widget ------------------------------- */
    interface WidgetEvents {
        String addWidget = "AddWidget";

        String removeWidget = "RemoveWidget";

        String widgetAbout = "WidgetAbout";

        String addWidgetType = "AddwidgetType";

        /**
         * The nine names from classic21 to widgetTransparentDaily are lowercase with underscores,
         * unlike the capitalized event names above them in this group.
         */
        String classic21 = "classic_21";
        String classic42 = "classic_42";
        String classic41 = "classic_41";
        String normal42 = "normal_42";
        String clock42 = "clock_42";
        String appollo = "appollo";
        String chart = "chart";
        String widgetDaily = "widget_daily";
        String widgetTransparentDaily = "widget_transparent_daily";
    }

    /* -------------------------------- 通知栏 ------------------------------- */
    interface NotificationEvents {

        /**
         * Notification bar events for opening and closing it and for the push display count.
         */
        String openNotificationBar = "OpenNotificationBar";

        String closeNotificationBar = "CloseNotificationBar";

        String notificationPushShowTimes = "NotificationPushShowTimes";
    }

    /* --------------------------------- 主题页面 -------------------------------- */

    /**
     * 主题页面
     */
    interface ThemeEvents {
        /**
         * Theme page event; the nested groups below hold the page's more specific events.
         */
        String openThemePage = "OpenThemePage";

        /**
         * 图标选择
         */
        interface IconEvents {

            /**
             * Reached as AnalyticsEvents.ThemeEvents.IconEvents.chooseIcon, since nested
             * interfaces in an interface are public and static.
             */
            String chooseIcon = "ChooseIcon";

            String chooseIconSelect = "ChooseIconSelecect";

            String clickIconReview = "ClickIconReview";
        }

        /**
         * 主题页中的桌面 Widget 相关. 包括预览和添加到桌面
         */
        interface WidgetReviewEvents {

            String addWidgetInApp = "AddWidgetInApp";

            String clickWidgetReview = "ClickWidgetReview";
        }

        /**
         * 主题页面的主题选择器相关事件
         */
        interface ThemeChooserEvents {

            /**
             * Theme chooser events, including the dialog that shows the themes.
             */
            String theme = "Theme";

            String chooseTheme = "ChooseTheme";

            String openShowThemeDialog = "OpenShowThemeialog";
        }
    }
}
