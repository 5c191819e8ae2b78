/*
 * Holds a flat table of named int values, one public static final field per name, with no methods
 * and no instance state. Most fields are compile-time constants whose value sits in the
 * declaration. A smaller set is declared blank and assigned once in the static initializer at the
 * bottom. Reads of those blank fields happen at run time and depend on class initialization, while
 * the others are copied into calling code when it is compiled. Values climb from 2132017152 to
 * 2132018633 and mostly follow the order of the names. In places the numbering skips values, and
 * in a few places declaration order and numeric order part ways.
 */
package telrirel.com.resources;

/**
 * Declared final, so no subclass can add or shadow entries. No constructor is declared, so Java
 * supplies a public no-argument one. Every member is static, so an instance would hold nothing,
 * and all access goes through the class name.
 */
public final class StringResources {

    /**
     * A field with an initializer like this is a constant variable: javac copies 2132017152
     * straight into every class that reads AboutApprenticeships. If this number changes, any class
     * compiled against the old value keeps the old number until it is recompiled too. This is also
     * the lowest value in the class, and the About names that follow step up by exactly one, to
     * AboutTitle at 2132017157.
     */
    public static final int AboutApprenticeships = 2132017152;
    public static final int AboutBeauty = 2132017153;
    public static final int AboutCareers = 2132017154;
    public static final int AboutCorporate = 2132017155;
    public static final int AboutPharmacy = 2132017156;
    public static final int AboutTitle = 2132017157;
    /**
     * The Account names run from 2132017158 to 2132017171, fourteen fields on fourteen consecutive
     * values, in the same order as the names. AccountAddressBook is lowest and AccountWishList
     * highest. Inserting a name in the middle of such a run would mean renumbering everything
     * after it, which is why the numbers are best treated as opaque rather than computed.
     */
    public static final int AccountAddressBook = 2132017158;
    public static final int AccountChangeLoginCredentials = 2132017159;
    public static final int AccountDelete = 2132017160;
    public static final int AccountDeleteYouSure = 2132017161;
    public static final int AccountDetailApply = 2132017162;
    public static final int AccountDetailCancel = 2132017163;
    public static final int AccountDetailTitle = 2132017164;
    public static final int AccountLogout = 2132017165;
    public static final int AccountOrderHistory = 2132017166;
    public static final int AccountPrivacyPreferences = 2132017167;
    public static final int AccountSavedPaymentCards = 2132017168;
    public static final int AccountTitle = 2132017169;
    public static final int AccountUpdateDetails = 2132017170;
    public static final int AccountWishList = 2132017171;
    /**
     * These three values, 2132017172 to 2132017174, carry the sequence straight on from
     * AccountWishList at 2132017171. There is no gap where the prefix changes from Account to Add.
     */
    public static final int AddGiftBoxMessage = 2132017172;
    public static final int AddGiftBoxTitle = 2132017173;
    public static final int AddNewGiftCard = 2132017174;
    /**
     * The AddReview group covers twenty consecutive values, 2132017175 through 2132017194. Because
     * they are contiguous, a range check such as value >= AddReviewEmailHint && value <=
     * AddReviewTitleHint would match exactly these twenty names as declared today. That check
     * would quietly change meaning if the numbering shifted.
     */
    public static final int AddReviewEmailHint = 2132017175;
    public static final int AddReviewHelpText = 2132017176;
    public static final int AddReviewInfo = 2132017177;
    public static final int AddReviewLocationHint = 2132017178;
    public static final int AddReviewMandatoryField = 2132017179;
    public static final int AddReviewMandatoryFieldsError = 2132017180;
    public static final int AddReviewMessageFail = 2132017181;
    public static final int AddReviewMsgSuccess = 2132017182;
    public static final int AddReviewNicknameHint = 2132017183;
    public static final int AddReviewPhotoHint = 2132017184;
    public static final int AddReviewPublish = 2132017185;
    public static final int AddReviewRatingLabel = 2132017186;
    public static final int AddReviewRecommendationLabel = 2132017187;
    public static final int AddReviewSelectImage = 2132017188;
    public static final int AddReviewSelectImageGallery = 2132017189;
    /**
     * AddReviewTCHint at 2132017190 comes before AddReviewTakePicture at 2132017191. The numeric
     * order here matches a case-sensitive character comparison: after AddReviewT, the upper-case C
     * (code 67) sorts ahead of the lower-case a (code 97).
     */
    public static final int AddReviewTCHint = 2132017190;
    public static final int AddReviewTakePicture = 2132017191;
    public static final int AddReviewTextHint = 2132017192;
    public static final int AddReviewTitle = 2132017193;
    public static final int AddReviewTitleHint = 2132017194;
    /**
     * The Address names hold 2132017195 to 2132017206, twelve values. AddressNew and AddressUpdate
     * names come before Addresses names because N (78) and U (85) both compare below e (101) at
     * the eighth character.
     */
    public static final int AddressNewBillingAddressTitle = 2132017195;
    public static final int AddressNewShippingAddressTitle = 2132017196;
    public static final int AddressUpdateBillingAddressTitle = 2132017197;
    public static final int AddressUpdateShippingAddressTitle = 2132017198;
    public static final int AddressesBillingAddress = 2132017199;
    public static final int AddressesDefaultBillingAddress = 2132017200;
    public static final int AddressesDefaultShippingAddress = 2132017201;
    public static final int AddressesMakeDefaultButton = 2132017202;
    public static final int AddressesNewBillingAddress = 2132017203;
    public static final int AddressesNewShippingAddress = 2132017204;
    public static final int AddressesShippingAddress = 2132017205;
    public static final int AddressesTitle = 2132017206;
    /**
     * The AgeRestricted names fill 2132017207 to 2132017216, ten values, in name order. The last
     * of them, AgeRestrictedWarningAlertTitle, sits directly before the two bar-code entries,
     * whose values come from the static initializer.
     */
    public static final int AgeRestrictedBlockedAlertMessage = 2132017207;
    public static final int AgeRestrictedCartBlockedAlertMessage = 2132017208;
    public static final int AgeRestrictedDialogCancel = 2132017209;
    public static final int AgeRestrictedDialogOk = 2132017210;
    public static final int AgeRestrictedDialogWait = 2132017211;
    public static final int AgeRestrictedErrorAlertMessage = 2132017212;
    public static final int AgeRestrictedMismatchAlertMessage = 2132017213;
    public static final int AgeRestrictedTocAlertMessage = 2132017214;
    public static final int AgeRestrictedWarningAlertMessage = 2132017215;
    public static final int AgeRestrictedWarningAlertTitle = 2132017216;
    /**
     * This field and the next have no initializer and are assigned 2132017217 and 2132017218 in
     * the static block. Because of that they are not constant expressions. They cannot appear as
     * switch case labels or annotation element values, and each read goes through the field at run
     * time, which first triggers initialization of this class.
     */
    public static final int BarCodeLoyaltyTitle;
    public static final int BarCodeProductTitle;
    /**
     * BarMalformedCode takes 2132017219. Together with the two blank fields above, the values
     * 2132017216, 2132017217, 2132017218 and 2132017219 stay contiguous, even though two of them
     * only appear in the static initializer.
     */
    public static final int BarMalformedCode = 2132017219;
    /**
     * The Card names take 2132017220 through 2132017227. CardNumber at 2132017222 comes before
     * CardNumberCopied at 2132017223 because a name that is a prefix of another sorts first.
     */
    public static final int CardAddToGoogleWalletContentDescription = 2132017220;
    public static final int CardLost = 2132017221;
    public static final int CardNumber = 2132017222;
    public static final int CardNumberCopied = 2132017223;
    /**
     * Within these four fields, CardPointsNumber_1 + 1 equals CardPointsNumber_2 (2132017224 and
     * 2132017225), and CardPointsValue_1 + 1 equals CardPointsValue_2. Adjacent values happen to
     * hold for this pair. The ProductDetail_ names further down show that declaration order alone
     * does not guarantee it.
     */
    public static final int CardPointsNumber_1 = 2132017224;
    public static final int CardPointsNumber_2 = 2132017225;
    public static final int CardPointsValue_1 = 2132017226;
    public static final int CardPointsValue_2 = 2132017227;
    /**
     * The Cart group is the largest single-prefix run near the top. It holds fifty-eight names on
     * fifty-eight consecutive values, from CartAddToSaveForLater at 2132017228 to CartWishListSave
     * at 2132017285.
     */
    public static final int CartAddToSaveForLater = 2132017228;
    public static final int CartAddToWishlist = 2132017229;
    public static final int CartAppliedPromotions = 2132017230;
    public static final int CartDoneButton = 2132017231;
    public static final int CartEditButton = 2132017232;
    public static final int CartEditEntry = 2132017233;
    public static final int CartEmptyViewMessage = 2132017234;
    public static final int CartFreeSampleQualifyFirst = 2132017235;
    public static final int CartFreeSampleQualifySecond = 2132017236;
    public static final int CartFreeSamplesQuantityFirst = 2132017237;
    public static final int CartGiftWrap = 2132017238;
    public static final int CartGiftWrapHint = 2132017239;
    public static final int CartGiftWrapMessage = 2132017240;
    public static final int CartGiftWrapPlaceholder = 2132017241;
    public static final int CartGiftWrapSaveButton = 2132017242;
    public static final int CartGiftWrapTitle = 2132017243;
    public static final int CartLocalInventoryRestricted = 2132017244;
    public static final int CartMoveToBasket = 2132017245;
    public static final int CartMoveToWishlist = 2132017246;
    public static final int CartNoteVoucherCode = 2132017247;
    public static final int CartProceedToCheckout = 2132017248;
    public static final int CartProceedToCheckoutFree = 2132017249;
    public static final int CartProductSamplesDialogTitle = 2132017250;
    public static final int CartProductSamplesSaveButton = 2132017251;
    public static final int CartRemoveProductMessage = 2132017252;
    public static final int CartRemoveProductNonPurchasableTitle = 2132017253;
    public static final int CartRemoveProductPurchasableTitle = 2132017254;
    public static final int CartRemoveProducts = 2132017255;
    public static final int CartRestrictedQuantity = 2132017256;
    public static final int CartRestrictedQuantityColorSpan = 2132017257;
    public static final int CartRestrictedQuantityHeader = 2132017258;
    public static final int CartRestrictedTitle = 2132017259;
    public static final int CartSaveForLaterEmptyItems = 2132017260;
    public static final int CartSaveForLaterItems = 2132017261;
    public static final int CartSaveForLaterSeeAll = 2132017262;
    /**
     * The CartSummary names run from 2132017263 to 2132017275. CartSummaryExcSavings comes before
     * the IncSavings pair because E (69) compares below I (73). The longer IncSavings name follows
     * the shorter one because the shorter is a prefix of it.
     */
    public static final int CartSummaryExcSavings = 2132017263;
    public static final int CartSummaryIncSavings = 2132017264;
    public static final int CartSummaryIncSavingsTelrirelProducts = 2132017265;
    public static final int CartSummaryMarketplaceDelivery = 2132017266;
    public static final int CartSummaryPaidWithGiftCards = 2132017267;
    public static final int CartSummaryPayWithPoints = 2132017268;
    public static final int CartSummaryPointsEarned = 2132017269;
    public static final int CartSummaryPointsEarnedWillBe = 2132017270;
    public static final int CartSummaryPromotionalSavings = 2132017271;
    public static final int CartSummarySubtotal = 2132017272;
    public static final int CartSummaryTitle = 2132017273;
    public static final int CartSummaryTotal = 2132017274;
    public static final int CartSummaryVoucherDiscount = 2132017275;
    public static final int CartTextAddedVoucher = 2132017276;
    public static final int CartTextSelectFreeSamplesTitle = 2132017277;
    public static final int CartTitle = 2132017278;
    public static final int CartVoucherCode = 2132017279;
    public static final int CartVoucherHint = 2132017280;
    public static final int CartWishListMoveMessage = 2132017281;
    public static final int CartWishListMoveNegativeButton = 2132017282;
    public static final int CartWishListMovePositiveButton = 2132017283;
    public static final int CartWishListMoveTitle = 2132017284;
    public static final int CartWishListSave = 2132017285;
    /**
     * The two Categories values, 2132017286 and 2132017287, sit between the end of the Cart run
     * and the start of the ChangeLoginCredentials run, with no skipped number on either side.
     */
    public static final int CategoriesFirstElement = 2132017286;
    public static final int CategoriesFragmentTitle = 2132017287;
    /**
     * The ChangeLoginCredentials names fill eleven values, 2132017288 through 2132017298.
     * ChangeLoginCredentialsTitle is last because T follows both C (ChangeEmail, ChangePassword)
     * and E (EmailDisclaimer).
     */
    public static final int ChangeLoginCredentialsChangeEmail = 2132017288;
    public static final int ChangeLoginCredentialsChangeEmailHeader = 2132017289;
    public static final int ChangeLoginCredentialsChangeEmailSave = 2132017290;
    public static final int ChangeLoginCredentialsChangeEmailSuccess = 2132017291;
    public static final int ChangeLoginCredentialsChangeEmailTitle = 2132017292;
    public static final int ChangeLoginCredentialsChangePassword = 2132017293;
    public static final int ChangeLoginCredentialsChangePasswordSave = 2132017294;
    public static final int ChangeLoginCredentialsChangePasswordSuccess = 2132017295;
    public static final int ChangeLoginCredentialsChangePasswordTitle = 2132017296;
    public static final int ChangeLoginCredentialsEmailDisclaimer = 2132017297;
    public static final int ChangeLoginCredentialsTitle = 2132017298;
    /**
     * The Checkout names form one unbroken run of fifty-five values, CheckoutBillingAddress at
     * 2132017299 through CheckoutWorkingDays at 2132017353.
     */
    public static final int CheckoutBillingAddress = 2132017299;
    public static final int CheckoutBillingAddressText = 2132017300;
    public static final int CheckoutBillingAddresses = 2132017301;
    public static final int CheckoutCompletePaymentFree = 2132017302;
    public static final int CheckoutConfirmSelection = 2132017303;
    public static final int CheckoutContinueToDelivery = 2132017304;
    public static final int CheckoutDeliveryAddress = 2132017305;
    public static final int CheckoutDeliveryAddressText = 2132017306;
    public static final int CheckoutDeliveryAddresses = 2132017307;
    public static final int CheckoutDeliveryMethod = 2132017308;
    public static final int CheckoutDeliveryMethodHeaderMarketplace = 2132017309;
    public static final int CheckoutDeliveryMethodText = 2132017310;
    public static final int CheckoutDeliveryMethodsError = 2132017311;
    public static final int CheckoutDeliveryTo = 2132017312;
    public static final int CheckoutDeliveryUnavailableProductsMoved = 2132017313;
    public static final int CheckoutDeliveryUnavailableProductsMovedToSaveForLater = 2132017314;
    public static final int CheckoutDeliveryWarning = 2132017315;
    public static final int CheckoutDeliveryWarningMarketplace = 2132017316;
    public static final int CheckoutDeliveryWarningRemoved = 2132017317;
    public static final int CheckoutEmailDeliveryMethod = 2132017318;
    public static final int CheckoutFormMandatoryFields = 2132017319;
    public static final int CheckoutFormStatus = 2132017320;
    public static final int CheckoutInterstitialMessage = 2132017321;
    public static final int CheckoutMarketplaceProductQuantityAndPrice = 2132017322;
    public static final int CheckoutMarketplaceStoreName = 2132017323;
    public static final int CheckoutMissingQuestionnaires = 2132017324;
    public static final int CheckoutNextWorkingDay = 2132017325;
    public static final int CheckoutPayWithCardHeader = 2132017326;
    public static final int CheckoutPayWithPointsHeader = 2132017327;
    public static final int CheckoutPaymentConfirm = 2132017328;
    public static final int CheckoutPaymentOtherMethods = 2132017329;
    public static final int CheckoutPaymentSelectPaymentMode = 2132017330;
    public static final int CheckoutPaymentTitle = 2132017331;
    public static final int CheckoutPharmacyMedicine = 2132017332;
    public static final int CheckoutPharmacyMedicineMessageFirst = 2132017333;
    public static final int CheckoutPharmacyMedicineMessageSecond = 2132017334;
    public static final int CheckoutPickUpAddress = 2132017335;
    public static final int CheckoutPickUpAddressText = 2132017336;
    public static final int CheckoutProceedToPayment = 2132017337;
    public static final int CheckoutProceedToPaymentFree = 2132017338;
    public static final int CheckoutQuestionnaire = 2132017339;
    public static final int CheckoutSaveAndClose = 2132017340;
    public static final int CheckoutSelectBillingAddress = 2132017341;
    public static final int CheckoutSelectDeliveryAddress = 2132017342;
    public static final int CheckoutSelectDeliveryMethod = 2132017343;
    public static final int CheckoutSelectPickupStore = 2132017344;
    /**
     * CheckoutStep1 (2132017345) precedes CheckoutStep1Questions (2132017346), which precedes
     * CheckoutStep2 (2132017347). The shorter name sorts first when it is a prefix of the longer,
     * and digit 1 (49) sorts before digit 2 (50). So the step numbers are not simply CheckoutStep1
     * plus the step index.
     */
    public static final int CheckoutStep1 = 2132017345;
    public static final int CheckoutStep1Questions = 2132017346;
    public static final int CheckoutStep2 = 2132017347;
    public static final int CheckoutStep3 = 2132017348;
    public static final int CheckoutStoresFragmentTitle = 2132017349;
    public static final int CheckoutTitle = 2132017350;
    public static final int CheckoutUpdateDeliveryAddress = 2132017351;
    public static final int CheckoutViewStoreDetail = 2132017352;
    public static final int CheckoutWorkingDays = 2132017353;
    /**
     * The Claim names take 2132017354 to 2132017358, and CollectFromStoreMethod takes 2132017359.
     * Both blank Container fields below are then given 2132017360 and 2132017361 in the static
     * block.
     */
    public static final int ClaimFragmentTitle = 2132017354;
    public static final int ClaimPointsHint = 2132017355;
    public static final int ClaimPointsSummaryFirst = 2132017356;
    public static final int ClaimPointsSummarySecond = 2132017357;
    public static final int ClaimPointsSummaryThird = 2132017358;
    public static final int CollectFromStoreMethod = 2132017359;
    /**
     * Like the bar-code pair, both Container fields are blank finals. A switch on an int could not
     * list ContainerStartShoppingNow or ContainerYouHavePoints as case labels, but it could list
     * CollectFromStoreMethod just above.
     */
    public static final int ContainerStartShoppingNow;
    public static final int ContainerYouHavePoints;
    /**
     * The CreateAccount names mix both styles. The two Btn names have inline values 2132017362 and
     * 2132017363, and the six names after them are blank and get 2132017364 to 2132017369 in the
     * static block. Code that needs compile-time constants can only use the first two of this
     * group.
     */
    public static final int CreateAccountBtnComplete = 2132017362;
    public static final int CreateAccountBtnContinue = 2132017363;
    public static final int CreateAccountLightTitle;
    public static final int CreateAccountSelectAddress;
    public static final int CreateAccountWarningMessage;
    public static final int CreateAccountWarningNegativeMessage;
    public static final int CreateAccountWarningPositiveMessage;
    public static final int CreateAccountWarningTitle;
    /**
     * The run resumes at 2132017370 with DeliveryCostFree, right after the six static-block
     * values, and continues to DenotesMandatoryFields at 2132017373.
     */
    public static final int DeliveryCostFree = 2132017370;
    public static final int DeliveryMethodsMarketplaceTitle = 2132017371;
    public static final int DeliveryMethodsTitle = 2132017372;
    public static final int DenotesMandatoryFields = 2132017373;
    /**
     * Here inline and static assignment alternate within one prefix. DialogErrorMessage
     * (2132017374) and DialogErrorPositiveMessage (2132017376) are blank and set in the static
     * block, while DialogErrorNegativeMessage between them is a constant at 2132017375.
     */
    public static final int DialogErrorMessage;
    public static final int DialogErrorNegativeMessage = 2132017375;
    public static final int DialogErrorPositiveMessage;
    /**
     * DisclaimerDialogClose and DisclaimerDialogMoreInfo take 2132017377 and 2132017378, and
     * EditCheckoutQuestionnaire takes 2132017379. The sequence carries on without a gap after the
     * mixed Dialog group.
     */
    public static final int DisclaimerDialogClose = 2132017377;
    public static final int DisclaimerDialogMoreInfo = 2132017378;
    public static final int EditCheckoutQuestionnaire = 2132017379;
    /**
     * The EmptySearchView names hold 2132017380 to 2132017386, and EmptyWishlistMessage follows at
     * 2132017387. S (83) sorts before W (87) after the shared prefix Empty.
     */
    public static final int EmptySearchViewBtnGotoTelrirel = 2132017380;
    public static final int EmptySearchViewBtnHealthServices = 2132017381;
    public static final int EmptySearchViewBtnOnlineDoctor = 2132017382;
    public static final int EmptySearchViewFooter = 2132017383;
    public static final int EmptySearchViewTitle = 2132017384;
    public static final int EmptySearchViewViagra = 2132017385;
    public static final int EmptySearchViewViagraReplace = 2132017386;
    public static final int EmptyWishlistMessage = 2132017387;
    /**
     * These three hint names take 2132017388 to 2132017390, and their order follows the letters C,
     * E and e after Enter, since the upper-case E sorts ahead of the lower-case e.
     */
    public static final int EnterCardNumberHint = 2132017388;
    public static final int EnterEmailAddressHint = 2132017389;
    public static final int EnteredAmountHint = 2132017390;
    /**
     * Error (2132017391) and error (2132018098, far below) are separate fields, because Java
     * identifiers are case-sensitive. Mixing them up compiles without complaint but yields a
     * number 707 apart.
     */
    public static final int Error = 2132017391;
    /**
     * The ErrorLayout names take 2132017392 to 2132017399, and the ErrorPage names continue at
     * 2132017400 to 2132017404. L (76) sorts before P (80), so the two groups do not interleave.
     */
    public static final int ErrorLayoutContactEmail = 2132017392;
    public static final int ErrorLayoutContactEmailPrefix = 2132017393;
    public static final int ErrorLayoutContactPhone = 2132017394;
    public static final int ErrorLayoutContactPhonePrefix = 2132017395;
    public static final int ErrorLayoutMessage = 2132017396;
    public static final int ErrorLayoutRetry = 2132017397;
    public static final int ErrorLayoutTitle = 2132017398;
    public static final int ErrorLayoutUnknown = 2132017399;
    public static final int ErrorPageSorryForTheInconvenience = 2132017400;
    public static final int ErrorPageSorrySomethingWentWrong = 2132017401;
    public static final int ErrorPageTitle = 2132017402;
    public static final int ErrorPageTryAgain = 2132017403;
    public static final int ErrorPageYouCanStillUse = 2132017404;
    /**
     * The Filters names take 2132017405 to 2132017408. The FollowUs run starts immediately after,
     * at 2132017409.
     */
    public static final int FiltersName = 2132017405;
    public static final int FiltersRatingName = 2132017406;
    public static final int FiltersRemove = 2132017407;
    public static final int FiltersTitle = 2132017408;
    /**
     * The FollowUs names cover ten consecutive values, 2132017409 to 2132017418. FollowUsTitle at
     * 2132017416 lands between two other FollowUs names rather than first or last, because
     * placement follows the characters of each name and not its role.
     */
    public static final int FollowUsFacebook = 2132017409;
    public static final int FollowUsInstagram = 2132017410;
    public static final int FollowUsLinkedin = 2132017411;
    public static final int FollowUsPinterest = 2132017412;
    public static final int FollowUsPodCast = 2132017413;
    public static final int FollowUsSnapchat = 2132017414;
    public static final int FollowUsTikTok = 2132017415;
    public static final int FollowUsTitle = 2132017416;
    public static final int FollowUsTwitter = 2132017417;
    public static final int FollowUsYoutube = 2132017418;
    /**
     * The ForgotCart names use 2132017419 to 2132017421, and the ForgotPassword names use
     * 2132017422 to 2132017426. C (67) before P (80) keeps the two groups apart.
     */
    public static final int ForgotCartNotificationChannel = 2132017419;
    public static final int ForgotCartNotificationMessage = 2132017420;
    public static final int ForgotCartNotificationTitle = 2132017421;
    public static final int ForgotPasswordAlertMessage = 2132017422;
    public static final int ForgotPasswordAlertTitle = 2132017423;
    public static final int ForgotPasswordButton = 2132017424;
    public static final int ForgotPasswordPositiveMessage = 2132017425;
    public static final int ForgotPasswordTitle = 2132017426;
    /**
     * FreeSampleDisclaimer at 2132017427 precedes FreeSamples at 2132017428, because D (68)
     * compares below s (115) after FreeSample.
     */
    public static final int FreeSampleDisclaimer = 2132017427;
    public static final int FreeSamples = 2132017428;
    /**
     * The GiftCard names span 2132017429 to 2132017442. The three GiftCardSend names after
     * GiftCardSend itself are blank finals that take 2132017439 to 2132017441 in the static block.
     */
    public static final int GiftCardAddToBasket = 2132017429;
    public static final int GiftCardAddToBasketError = 2132017430;
    public static final int GiftCardAmountToUse = 2132017431;
    public static final int GiftCardMessage = 2132017432;
    public static final int GiftCardNotEnabledError = 2132017433;
    public static final int GiftCardPreview = 2132017434;
    public static final int GiftCardRecipientEmail = 2132017435;
    public static final int GiftCardSelectCard = 2132017436;
    public static final int GiftCardSelectedAmount = 2132017437;
    public static final int GiftCardSend = 2132017438;
    /**
     * These three blank fields need GiftCardSend (2132017438) to come first as the shorter prefix.
     * The static block then fills 2132017439 to 2132017441 before GiftCardTitle resumes the inline
     * values at 2132017442.
     */
    public static final int GiftCardSendDateAndTime;
    public static final int GiftCardSendDot;
    public static final int GiftCardSendNow;
    public static final int GiftCardTitle = 2132017442;
    /**
     * All three HealthAndBeautyCard names are blank finals, assigned 2132017443 to 2132017445 in
     * the static block. No field in this prefix is usable where a constant expression is needed.
     */
    public static final int HealthAndBeautyCardFinder;
    public static final int HealthAndBeautyCardMessage;
    public static final int HealthAndBeautyCardPlaceholder;
    /**
     * The Help names take 2132017446 to 2132017453, and the Home run starts at 2132017454 right
     * after HelpTitle.
     */
    public static final int HelpContactUs = 2132017446;
    public static final int HelpDeliveryInformation = 2132017447;
    public static final int HelpFaqs = 2132017448;
    public static final int HelpPrivacyPolicy = 2132017449;
    public static final int HelpProductRecall = 2132017450;
    public static final int HelpReturnsInformation = 2132017451;
    public static final int HelpTermsAndConditions = 2132017452;
    public static final int HelpTitle = 2132017453;
    /**
     * The Home names hold fifteen values, 2132017454 to 2132017468.
     * HomeDayProductFormattedOldValue comes before HomeDayProductFormattedOldestValue because V
     * (86) compares below e (101) at the fourth letter of Old.
     */
    public static final int HomeDayProductFormattedOldValue = 2132017454;
    public static final int HomeDayProductFormattedOldestValue = 2132017455;
    public static final int HomeDeliveryMethod = 2132017456;
    public static final int HomeEnableSettings = 2132017457;
    public static final int HomeFindUsOnSocials = 2132017458;
    public static final int HomeGetDirections = 2132017459;
    public static final int HomeGoToSettings = 2132017460;
    public static final int HomeLocationNoStores = 2132017461;
    public static final int HomeLoyaltyDiscover = 2132017462;
    public static final int HomeLoyaltyPointsValue = 2132017463;
    public static final int HomeNearestStore = 2132017464;
    public static final int HomeOurBrandsTitle = 2132017465;
    public static final int HomeProductOfTheDay = 2132017466;
    public static final int HomeSavingMessageFirst = 2132017467;
    public static final int HomeSavingMessageSecond = 2132017468;
    /**
     * The InStore names span 2132017469 to 2132017473, and the ItemsAvailability names continue
     * from 2132017474 to 2132017482. ItemsSaveForLaterAvailabilityHeader closes the prefix at
     * 2132017483.
     */
    public static final int InStoreMoreInfoMessage = 2132017469;
    public static final int InStoreMoreInfoTitle = 2132017470;
    public static final int InStoreOrderHistoryPurchase = 2132017471;
    public static final int InStorePurchaseAddress = 2132017472;
    public static final int InStorePurchaseDate = 2132017473;
    public static final int ItemsAvailabilityBtnChangeDelivery = 2132017474;
    public static final int ItemsAvailabilityBtnContinue = 2132017475;
    public static final int ItemsAvailabilityGiftWrap = 2132017476;
    public static final int ItemsAvailabilityHeader = 2132017477;
    public static final int ItemsAvailabilityNotAvailableForDeliveryMethod = 2132017478;
    public static final int ItemsAvailabilityPickupOnly = 2132017479;
    public static final int ItemsAvailabilityTitle = 2132017480;
    public static final int ItemsAvailabilityWillBeRemoved = 2132017481;
    public static final int ItemsAvailabilityWillBeSavedForLater = 2132017482;
    public static final int ItemsSaveForLaterAvailabilityHeader = 2132017483;
    /**
     * LogInHelpText (2132017484) comes before LoginErrorMessage (2132017486) because upper-case I
     * (73) sorts before lower-case i (105). Names that differ only in letter case therefore land
     * in separate blocks of numbers.
     */
    public static final int LogInHelpText = 2132017484;
    public static final int LogInHelpTitle = 2132017485;
    public static final int LoginErrorMessage = 2132017486;
    public static final int LoginErrorRequiredFieldsMessage = 2132017487;
    public static final int LoginFieldEmail = 2132017488;
    public static final int LoginFieldEmailHint = 2132017489;
    public static final int LoginFieldPassword = 2132017490;
    public static final int LoginForgotPassword = 2132017491;
    public static final int LoginLoginButton = 2132017492;
    public static final int LoginMessage = 2132017493;
    public static final int LoginTroubleLoggingIn = 2132017494;
    public static final int LoginWithoutCardCompleted = 2132017495;
    public static final int LoginWithoutCardTitle = 2132017496;
    /**
     * The Logout names take 2132017497 to 2132017502, and the LostBeauty and LostCard names follow
     * from 2132017503 to 2132017514.
     */
    public static final int LogoutConfirmMessage = 2132017497;
    public static final int LogoutDialogMessage = 2132017498;
    public static final int LogoutDialogNegativeMessage = 2132017499;
    public static final int LogoutDialogPositiveMessage = 2132017500;
    public static final int LogoutDialogTitle = 2132017501;
    public static final int LogoutError = 2132017502;
    public static final int LostBeautyCardButton = 2132017503;
    public static final int LostBeautyCardMessage = 2132017504;
    public static final int LostBeautyCardTitle = 2132017505;
    public static final int LostBeautyStep1Header = 2132017506;
    public static final int LostBeautyStep1Message = 2132017507;
    public static final int LostBeautyStep1Title = 2132017508;
    public static final int LostBeautyStep1UpdateButton = 2132017509;
    public static final int LostBeautyStep2Done = 2132017510;
    public static final int LostBeautyStep2Title = 2132017511;
    public static final int LostCardStep2Disclaimer = 2132017512;
    public static final int LostCardStep2Message = 2132017513;
    public static final int LostCardStep2Title = 2132017514;
    /**
     * The Loyalty names run from 2132017515 to 2132017525. LoyaltyVipDiscountSuffix, the last of
     * them, is followed in this class by MakeupBestMatch at 2132017544.
     */
    public static final int LoyaltyBeauty = 2132017515;
    public static final int LoyaltyCard = 2132017516;
    public static final int LoyaltyHealth = 2132017517;
    public static final int LoyaltyHealthAndBeautyCardPrefix = 2132017518;
    public static final int LoyaltyNextTierSubtitle = 2132017519;
    public static final int LoyaltyNextTierTitle = 2132017520;
    public static final int LoyaltyRewardsSubtitle = 2132017521;
    public static final int LoyaltyRewardsTitle = 2132017522;
    public static final int LoyaltyUpdate = 2132017523;
    public static final int LoyaltyUserName = 2132017524;
    public static final int LoyaltyVipDiscountSuffix = 2132017525;
    /**
     * The values jump from 2132017525 to 2132017544 here, so no field in this class holds any
     * value from 2132017526 to 2132017543. Adjacent names therefore do not imply adjacent numbers,
     * and one value cannot safely be derived from another by adding an offset.
     */
    public static final int MakeupBestMatch = 2132017544;
    public static final int MakeupProductsTitle = 2132017545;
    /**
     * MandatoryFields at 2132017547 follows MakeupProductsTitle at 2132017545, so 2132017546 is
     * also skipped. In this stretch the gaps are single values as well as long runs.
     */
    public static final int MandatoryFields = 2132017547;
    /**
     * MenuSearchTitle takes 2132017548, and the MoreMenu names take eleven values, 2132017549 to
     * 2132017559.
     */
    public static final int MenuSearchTitle = 2132017548;
    public static final int MoreMenuAbout = 2132017549;
    public static final int MoreMenuAccount = 2132017550;
    public static final int MoreMenuBlog = 2132017551;
    public static final int MoreMenuDare = 2132017552;
    public static final int MoreMenuFollowUs = 2132017553;
    public static final int MoreMenuHelp = 2132017554;
    public static final int MoreMenuOneTrust = 2132017555;
    public static final int MoreMenuProductFinder = 2132017556;
    public static final int MoreMenuServices = 2132017557;
    public static final int MoreMenuStores = 2132017558;
    public static final int MoreMenuWishlist = 2132017559;
    /**
     * The MyCard names fill 2132017560 to 2132017564, and the NavbarMenuBottom names fill
     * 2132017565 to 2132017569.
     */
    public static final int MyCardClaimPoints = 2132017560;
    public static final int MyCardHealthAndBeautyCard = 2132017561;
    public static final int MyCardMemberBenefits = 2132017562;
    public static final int MyCardMessage = 2132017563;
    public static final int MyCardRewards = 2132017564;
    public static final int NavbarMenuBottomCart = 2132017565;
    public static final int NavbarMenuBottomMore = 2132017566;
    public static final int NavbarMenuBottomMyCard = 2132017567;
    public static final int NavbarMenuBottomMyOffers = 2132017568;
    public static final int NavbarMenuBottomProducts = 2132017569;
    /**
     * The NewHome names take 2132017570 to 2132017575. NoProductBundleMessage then jumps to
     * 2132017577, skipping 2132017576.
     */
    public static final int NewHomeLastOrder = 2132017570;
    public static final int NewHomeLoyaltyDiscount = 2132017571;
    public static final int NewHomeLoyaltyPoints = 2132017572;
    public static final int NewHomeLoyaltyTier = 2132017573;
    public static final int NewHomeRequestLoyalty = 2132017574;
    public static final int NewHomeViewAllOrders = 2132017575;
    public static final int NoProductBundleMessage = 2132017577;
    /**
     * These ten Onboarding fields are blank and receive 2132017578 to 2132017587 in the static
     * block. Within each step the Subtitle name takes the lower value, because S (83) sorts before
     * T (84). So OnboardingStep1Subtitle is 2132017578 and OnboardingStep1Title is 2132017579.
     */
    public static final int OnboardingStep1Subtitle;
    public static final int OnboardingStep1Title;
    public static final int OnboardingStep2Subtitle;
    public static final int OnboardingStep2Title;
    public static final int OnboardingStep3Subtitle;
    public static final int OnboardingStep3Title;
    public static final int OnboardingStep4Subtitle;
    public static final int OnboardingStep4Title;
    public static final int OnboardingStep5Subtitle;
    public static final int OnboardingStep5Title;
    /**
     * OrderBillingAddress at 2132017588 follows the last onboarding value, 2132017587. The
     * OrderConfirmation names then take 2132017589 to 2132017600.
     */
    public static final int OrderBillingAddress = 2132017588;
    public static final int OrderConfirmationBtnClose = 2132017589;
    public static final int OrderConfirmationBtnRetry = 2132017590;
    public static final int OrderConfirmationBtnReturnToPayment = 2132017591;
    public static final int OrderConfirmationEmail = 2132017592;
    public static final int OrderConfirmationPaymentError = 2132017593;
    public static final int OrderConfirmationPaymentWithoutReference = 2132017594;
    public static final int OrderConfirmationPmedEmail = 2132017595;
    public static final int OrderConfirmationThankYou = 2132017596;
    public static final int OrderConfirmationTitleDone = 2132017597;
    public static final int OrderConfirmationTitlePaymentError = 2132017598;
    public static final int OrderConfirmationTitlePendingOrder = 2132017599;
    public static final int OrderConfirmationWeAreSorry = 2132017600;
    /**
     * These names run from 2132017601 to 2132017606. OrderDelivery sorts before OrderDetail
     * because l (108) compares below t (116) at the fourth letter after Order.
     */
    public static final int OrderDeliveryAddress = 2132017601;
    public static final int OrderDetailCode = 2132017602;
    public static final int OrderFooterQueriesMessage = 2132017603;
    public static final int OrderFooterQueriesTitle = 2132017604;
    public static final int OrderFooterReturnMessage = 2132017605;
    public static final int OrderFooterReturnTitle = 2132017606;
    /**
     * The OrderHistory names take fifteen values, 2132017607 to 2132017621, ending with
     * OrderHistoryUnconsignedItemsTitle.
     */
    public static final int OrderHistoryConsignmentMessage = 2132017607;
    public static final int OrderHistoryConsignmentTitle = 2132017608;
    public static final int OrderHistoryDetailTitle = 2132017609;
    public static final int OrderHistoryEmpty = 2132017610;
    public static final int OrderHistoryInStoreSelector = 2132017611;
    public static final int OrderHistoryItemsSubText = 2132017612;
    public static final int OrderHistoryItemsSubTextDispatch = 2132017613;
    public static final int OrderHistoryItemsTitle = 2132017614;
    public static final int OrderHistoryOnlineSelector = 2132017615;
    public static final int OrderHistoryOrder = 2132017616;
    public static final int OrderHistoryProductCode = 2132017617;
    public static final int OrderHistoryRecipient = 2132017618;
    public static final int OrderHistoryTitle = 2132017619;
    public static final int OrderHistoryTotalOrder = 2132017620;
    public static final int OrderHistoryUnconsignedItemsTitle = 2132017621;
    /**
     * The OrderStatus_ names hold thirty-eight consecutive values, 2132017622 to 2132017659, and
     * their suffixes are upper-case words joined by underscores. A name that is a prefix of
     * another takes the lower number: OrderStatus_CANCELLED is 2132017623 and
     * OrderStatus_CANCELLED_STORE is 2132017624.
     */
    public static final int OrderStatus_AWAITS_CAPTURE_DECISION = 2132017622;
    public static final int OrderStatus_CANCELLED = 2132017623;
    public static final int OrderStatus_CANCELLED_STORE = 2132017624;
    public static final int OrderStatus_CHECKED_INVALID = 2132017625;
    public static final int OrderStatus_CLINICAL_APPROVAL = 2132017626;
    public static final int OrderStatus_COMPLETED = 2132017627;
    public static final int OrderStatus_CONFIRMATION_FAILED_COURIER = 2132017628;
    public static final int OrderStatus_CREATED = 2132017629;
    public static final int OrderStatus_CREATED_AND_APPROVED = 2132017630;
    public static final int OrderStatus_DELIVERED = 2132017631;
    public static final int OrderStatus_DELIVERED_FAILED_COURIER = 2132017632;
    public static final int OrderStatus_DELIVERED_TO_STORE = 2132017633;
    public static final int OrderStatus_EGIFT_CARD_ERROR = 2132017634;
    public static final int OrderStatus_IN_PROGRESS = 2132017635;
    public static final int OrderStatus_NOT_PICKED_UP_IN_STORE = 2132017636;
    public static final int OrderStatus_NOT_SHIPPED = 2132017637;
    public static final int OrderStatus_ON_HOLD_CLINICAL_APPROVAL = 2132017638;
    public static final int OrderStatus_ON_VALIDATION = 2132017639;
    public static final int OrderStatus_ORDER_SPLIT = 2132017640;
    public static final int OrderStatus_PAID_AND_SHIPPED = 2132017641;
    public static final int OrderStatus_PAID_READY_TO_COLLECT = 2132017642;
    public static final int OrderStatus_PARTIALLY_CANCELLED = 2132017643;
    public static final int OrderStatus_PARTIALLY_SHIPPED = 2132017644;
    public static final int OrderStatus_PAYMENT_BLACKLISTED = 2132017645;
    public static final int OrderStatus_PAYMENT_CAPTURED = 2132017646;
    public static final int OrderStatus_PAYMENT_NOT_CAPTURED = 2132017647;
    /**
     * OrderStatus_PICKED (2132017648), OrderStatus_PICKED_COURIER (2132017649) and
     * OrderStatus_PICKED_UP_IN_STORE (2132017650) show the prefix rule over three levels. The
     * DELIVERED and SHIPPED families above and below follow the same pattern.
     */
    public static final int OrderStatus_PICKED = 2132017648;
    public static final int OrderStatus_PICKED_COURIER = 2132017649;
    public static final int OrderStatus_PICKED_UP_IN_STORE = 2132017650;
    public static final int OrderStatus_PLACED_NOTIFICATION_SENT = 2132017651;
    public static final int OrderStatus_PROCESSING_ERROR = 2132017652;
    public static final int OrderStatus_READY = 2132017653;
    public static final int OrderStatus_RECEIVED_AT_STORE = 2132017654;
    public static final int OrderStatus_REFUNDED = 2132017655;
    public static final int OrderStatus_REPLACED = 2132017656;
    public static final int OrderStatus_SHIPPED = 2132017657;
    public static final int OrderStatus_SHIPPED_TO_STORE = 2132017658;
    public static final int OrderStatus_WAITING = 2132017659;
    /**
     * OrderStoreAddress at 2132017660 follows the OrderStatus_ run. The OrderSummary names then
     * take 2132017661 to 2132017681, in name order.
     */
    public static final int OrderStoreAddress = 2132017660;
    public static final int OrderSummaryDelivery = 2132017661;
    public static final int OrderSummaryDeliveryAddress = 2132017662;
    public static final int OrderSummaryDeliveryMethod = 2132017663;
    public static final int OrderSummaryDeliveryMethodMarketplace = 2132017664;
    public static final int OrderSummaryEmailDelivery = 2132017665;
    public static final int OrderSummaryEmailDeliveryFree = 2132017666;
    public static final int OrderSummaryExcSavings = 2132017667;
    public static final int OrderSummaryHeader = 2132017668;
    public static final int OrderSummaryIncSavings = 2132017669;
    public static final int OrderSummaryMarketplaceDelivery = 2132017670;
    public static final int OrderSummaryPayWithGiftCards = 2132017671;
    public static final int OrderSummaryPayWithPoints = 2132017672;
    public static final int OrderSummaryPaymentMethod = 2132017673;
    public static final int OrderSummaryPointsEarned = 2132017674;
    public static final int OrderSummaryPromotionalSavings = 2132017675;
    public static final int OrderSummaryPromotionalSavingsWithMarketplace = 2132017676;
    public static final int OrderSummaryPurchaseDate = 2132017677;
    public static final int OrderSummaryStatus = 2132017678;
    public static final int OrderSummarySubtotal = 2132017679;
    public static final int OrderSummaryTotal = 2132017680;
    public static final int OrderSummaryVoucherDiscount = 2132017681;
    /**
     * The PDP names use 2132017682 to 2132017691, and the PLP names use eighteen values,
     * 2132017692 to 2132017709. D (68) before L (76) keeps the two groups apart.
     */
    public static final int PDPAvailableAt = 2132017682;
    public static final int PDPCloseNow = 2132017683;
    public static final int PDPMarketPlacePoints = 2132017684;
    public static final int PDPMarketplaceDelivery = 2132017685;
    public static final int PDPMarketplaceDeliveryPrice = 2132017686;
    public static final int PDPMarketplaceDeliveryReturns = 2132017687;
    public static final int PDPMarketplaceEvaluations = 2132017688;
    public static final int PDPMarketplaceReturns = 2132017689;
    public static final int PDPMarketplaceSold = 2132017690;
    public static final int PDPOpenNow = 2132017691;
    public static final int PLPAddToBasket = 2132017692;
    public static final int PLPCreateCard = 2132017693;
    public static final int PLPGiftCardDescription = 2132017694;
    public static final int PLPMemberPrice = 2132017695;
    public static final int PLPMemberPriceLoggedIn = 2132017696;
    public static final int PLPMenuFilters = 2132017697;
    public static final int PLPMenuSort = 2132017698;
    public static final int PLPMoreColoursAvailable = 2132017699;
    public static final int PLPNotify = 2132017700;
    public static final int PLPOutOfStock = 2132017701;
    public static final int PLPStockAvailabilityLabelInStore = 2132017702;
    public static final int PLPStockAvailabilityLabelOutOfStock = 2132017703;
    public static final int PLPStoreStock = 2132017704;
    public static final int PLPStoreStockAvailability = 2132017705;
    public static final int PLPTextMemberPrice = 2132017706;
    public static final int PLPTitle = 2132017707;
    public static final int PLPWarningOutOfStock = 2132017708;
    public static final int PLPWarningStock = 2132017709;
    /**
     * PayWithGiftCard names take 2132017710 and 2132017711, and PayWithPoints names take
     * 2132017712 to 2132017716. The Payment names follow from 2132017717 to 2132017723.
     */
    public static final int PayWithGiftCardButton = 2132017710;
    public static final int PayWithGiftCardTitle = 2132017711;
    public static final int PayWithPointsDonTUse = 2132017712;
    public static final int PayWithPointsHint = 2132017713;
    public static final int PayWithPointsToSpend = 2132017714;
    public static final int PayWithPointsUsePoints = 2132017715;
    public static final int PayWithPointsUsed = 2132017716;
    public static final int PaymentDefaultPaymentCard = 2132017717;
    public static final int PaymentDeleteCardMessage = 2132017718;
    public static final int PaymentEmptyMessage = 2132017719;
    public static final int PaymentExpired = 2132017720;
    public static final int PaymentExpires = 2132017721;
    public static final int PaymentMakeDefault = 2132017722;
    public static final int PaymentWebViewTitle = 2132017723;
    /**
     * The PostalCodeValidation names take 2132017724 to 2132017726, and the PrivacyPolicyUpdate
     * and PrivacyPreferences names run 2132017728 to 2132017735. The single field between them
     * holds 2132017727.
     */
    public static final int PostalCodeValidationMessage = 2132017724;
    public static final int PostalCodeValidationMessageError = 2132017725;
    public static final int PostalCodeValidationTitle = 2132017726;
    public static final int PowerReviewsFragmentTitle = 2132017727;
    public static final int PrivacyPolicyUpdateOk = 2132017728;
    public static final int PrivacyPolicyUpdateText = 2132017729;
    public static final int PrivacyPolicyUpdateTitle = 2132017730;
    public static final int PrivacyPreferencesContactFooter = 2132017731;
    public static final int PrivacyPreferencesOptIn = 2132017732;
    public static final int PrivacyPreferencesOptOut = 2132017733;
    public static final int PrivacyPreferencesReadMore = 2132017734;
    public static final int PrivacyPreferencesTitle = 2132017735;
    /**
     * The ProductAdded names take 2132017736 to 2132017740. The next declared field,
     * ProductDetailAddToBasket, jumps to 2132017754.
     */
    public static final int ProductAddedContinueShopping = 2132017736;
    public static final int ProductAddedOverStock = 2132017737;
    public static final int ProductAddedPositiveMessage = 2132017738;
    public static final int ProductAddedToBasketMessage = 2132017739;
    public static final int ProductAddedViewBasket = 2132017740;
    /**
     * The values skipped after ProductAddedViewBasket, 2132017741 to 2132017753, belong to the
     * thirteen ProductDetail_ names declared further down. Declaration order and numeric order
     * disagree across this boundary. Code that walks fields in source order and assumes rising
     * values would break here.
     */
    public static final int ProductDetailAddToBasket = 2132017754;
    public static final int ProductDetailEarnPoints = 2132017755;
    public static final int ProductDetailHeaderDeliveryOptions = 2132017756;
    public static final int ProductDetailHeaderInfo = 2132017757;
    public static final int ProductDetailHeaderPowerReviews = 2132017758;
    public static final int ProductDetailHeaderStoreAvailability = 2132017759;
    public static final int ProductDetailMarketHeaderSeller = 2132017760;
    public static final int ProductDetailMarketHeaderSold = 2132017761;
    public static final int ProductDetailMenuCart = 2132017762;
    public static final int ProductDetailMenuShare = 2132017763;
    public static final int ProductDetailPmedQuestionnaireInfo = 2132017764;
    public static final int ProductDetailRRPPrice = 2132017765;
    public static final int ProductDetailRTSMessage_delivery_unavailable = 2132017766;
    public static final int ProductDetailRTSMessage_instock = 2132017767;
    public static final int ProductDetailRTSMessage_instoreonly = 2132017768;
    public static final int ProductDetailRTSMessage_lowstock = 2132017769;
    public static final int ProductDetailRTSMessage_outofstock = 2132017770;
    public static final int ProductDetailRatingReview = 2132017771;
    public static final int ProductDetailRatingWrite = 2132017772;
    /**
     * ProductDetailShareIntentMessage is the only blank field in this stretch. The static block
     * gives it 2132017773, which sits between ProductDetailRatingWrite (2132017772) and
     * ProductDetailStoreStock (2132017774).
     */
    public static final int ProductDetailShareIntentMessage;
    public static final int ProductDetailStoreStock = 2132017774;
    public static final int ProductDetailStoreStockAvailability = 2132017775;
    public static final int ProductDetailSwogoBtn = 2132017776;
    public static final int ProductDetailTextMemberPrice = 2132017777;
    public static final int ProductDetailWasPrice = 2132017778;
    /**
     * These thirteen ProductDetail_ names hold 2132017741 to 2132017753, lower than the
     * ProductDetail names declared above them, which end at 2132017778. In the numbering, an
     * underscore after ProductDetail comes before an upper-case letter, although in character
     * codes the underscore (95) is higher than any upper-case letter.
     */
    public static final int ProductDetail_info_articleNumber = 2132017741;
    public static final int ProductDetail_info_contentSize = 2132017742;
    public static final int ProductDetail_info_contentUnit = 2132017743;
    public static final int ProductDetail_info_depth = 2132017744;
    public static final int ProductDetail_info_height = 2132017745;
    public static final int ProductDetail_info_width = 2132017746;
    public static final int ProductDetail_informativeText1 = 2132017747;
    public static final int ProductDetail_informativeText2 = 2132017748;
    public static final int ProductDetail_ingredients = 2132017749;
    public static final int ProductDetail_otherFeatures = 2132017750;
    public static final int ProductDetail_recyclingInfo = 2132017751;
    public static final int ProductDetail_uses = 2132017752;
    public static final int ProductDetail_warnings = 2132017753;
    /**
     * The numbers resume at 2132017779 after ProductDetailWasPrice at 2132017778. The
     * ProductFinder names take 2132017779 to 2132017787, and the remaining Product names continue
     * to 2132017796.
     */
    public static final int ProductFinderAboutBeauty = 2132017779;
    public static final int ProductFinderAboutPharmacy = 2132017780;
    public static final int ProductFinderAllergyProductFinder = 2132017781;
    public static final int ProductFinderGetTheLook = 2132017782;
    public static final int ProductFinderQuitSmokingCalculator = 2132017783;
    public static final int ProductFinderQuitSmokingProduct = 2132017784;
    public static final int ProductFinderSkinAnalysis = 2132017785;
    public static final int ProductFinderTitle = 2132017786;
    public static final int ProductFinderVitaminFinder = 2132017787;
    public static final int ProductListMoreColours = 2132017788;
    public static final int ProductMaxQuantityReached = 2132017789;
    public static final int ProductNotificationMessage = 2132017790;
    public static final int ProductNotificationTitle = 2132017791;
    public static final int ProductRTSStockAvailable = 2132017792;
    public static final int ProductRTSStockForbiddenRegion = 2132017793;
    public static final int ProductRTSStockInStoreAvailable = 2132017794;
    public static final int ProductRTSStockNotAvailable = 2132017795;
    public static final int ProductRTSStockRestricted = 2132017796;
    /**
     * RegistrationTitle is blank and gets 2132017797 in the static block, one below ReviewAge1.
     */
    public static final int RegistrationTitle;
    /**
     * For N from 1 to 7, ReviewAgeN equals 2132017797 + N; for example, ReviewAge4 is 2132017801.
     * The relation ends at 7, because ReviewAgeTitle takes the next value, 2132017805, as digits
     * (48 to 57) sort before T (84).
     */
    public static final int ReviewAge1 = 2132017798;
    public static final int ReviewAge2 = 2132017799;
    public static final int ReviewAge3 = 2132017800;
    public static final int ReviewAge4 = 2132017801;
    public static final int ReviewAge5 = 2132017802;
    public static final int ReviewAge6 = 2132017803;
    public static final int ReviewAge7 = 2132017804;
    public static final int ReviewAgeTitle = 2132017805;
    /**
     * ReviewFilterName takes 2132017806, and the ReviewGender names take 2132017807 to 2132017809.
     * The plural Reviews names follow at 2132017810 to 2132017818, since a name that stops at
     * Review sorts before one that carries on with s.
     */
    public static final int ReviewFilterName = 2132017806;
    public static final int ReviewGenderFemale = 2132017807;
    public static final int ReviewGenderMale = 2132017808;
    public static final int ReviewGenderTitle = 2132017809;
    public static final int ReviewsDatePlaceholder = 2132017810;
    public static final int ReviewsDatePlaceholderMoments = 2132017811;
    public static final int ReviewsEmpty = 2132017812;
    public static final int ReviewsNotRecommendProduct = 2132017813;
    public static final int ReviewsRecommendProduct = 2132017814;
    public static final int ReviewsTitle = 2132017815;
    public static final int ReviewsWasThisHelpful = 2132017816;
    public static final int ReviewsWrite = 2132017817;
    public static final int ReviewsWriteLength = 2132017818;
    /**
     * The Reward names take 2132017819 to 2132017821, followed by the SHOP names at 2132017822 to
     * 2132017831.
     */
    public static final int RewardExpired = 2132017819;
    public static final int RewardInstructions = 2132017820;
    public static final int RewardsTitle = 2132017821;
    public static final int SHOPAboutSeller = 2132017822;
    public static final int SHOPDeliveryInformation = 2132017823;
    public static final int SHOPDescriptionMarketplace = 2132017824;
    public static final int SHOPDescriptionSalesSince = 2132017825;
    public static final int SHOPDescriptionVatNumber = 2132017826;
    public static final int SHOPOurTopSeller = 2132017827;
    public static final int SHOPRatings = 2132017828;
    public static final int SHOPRatingsButton = 2132017829;
    public static final int SHOPReturnsInformation = 2132017830;
    public static final int SHOPReviewDescription = 2132017831;
    /**
     * STR_KEY at 2132017832 sits between the all-capital SHOP names and Samples at 2132017833.
     * After the shared S, H (72) sorts before T (84), and T sorts before the lower-case a of
     * Samples (97).
     */
    public static final int STR_KEY = 2132017832;
    public static final int Samples = 2132017833;
    /**
     * From SaveForLaterListDialogClose at 2132017834 to SellerReviewTitle at 2132017844, the
     * values rise by one per name without a gap.
     */
    public static final int SaveForLaterListDialogClose = 2132017834;
    public static final int SavedGiftCard = 2132017835;
    public static final int SearchStoreDistance = 2132017836;
    public static final int SearchStoreEmptyView = 2132017837;
    public static final int SearchStoreFiltersTitle = 2132017838;
    public static final int SearchStoreQueryHint = 2132017839;
    public static final int SearchWithBarCode = 2132017840;
    public static final int SellerQuestionButton = 2132017841;
    public static final int SellerQuestionButtonBack = 2132017842;
    public static final int SellerReviewButton = 2132017843;
    public static final int SellerReviewTitle = 2132017844;
    /**
     * The Service names take 2132017845 to 2132017849, and ServicesTitle takes 2132017850. The
     * Sort names follow at 2132017851 to 2132017853.
     */
    public static final int ServiceHealthClinics = 2132017845;
    public static final int ServiceOnlineDoctor = 2132017846;
    public static final int ServiceOnlineNHSPrescription = 2132017847;
    public static final int ServiceOnlineOptician = 2132017848;
    public static final int ServiceShopHealth = 2132017849;
    public static final int ServicesTitle = 2132017850;
    public static final int SortApply = 2132017851;
    public static final int SortCancel = 2132017852;
    public static final int SortTitle = 2132017853;
    public static final int SplashScreenLoadingCard = 2132017854;
    /**
     * The StoreAvailability names take thirteen values, 2132017855 to 2132017867.
     * StoreAvailableStocksSwitch comes next at 2132017868 because i (105) sorts before l (108)
     * after StoreAvailab.
     */
    public static final int StoreAvailabilityAddToBasket = 2132017855;
    public static final int StoreAvailabilityNoStoresFound = 2132017856;
    public static final int StoreAvailabilityRTSChangeDelivery = 2132017857;
    public static final int StoreAvailabilityRTSFullStockUnknown = 2132017858;
    public static final int StoreAvailabilityRTSSaveForLaterWarning = 2132017859;
    public static final int StoreAvailabilityRTSSelectStore = 2132017860;
    public static final int StoreAvailabilityRTSStockFull = 2132017861;
    public static final int StoreAvailabilityRTSStockNo = 2132017862;
    public static final int StoreAvailabilityRTSStockPartial = 2132017863;
    public static final int StoreAvailabilityRTSTitle = 2132017864;
    public static final int StoreAvailabilityRTSWarning = 2132017865;
    public static final int StoreAvailabilitySearchHint = 2132017866;
    public static final int StoreAvailabilityTitle = 2132017867;
    public static final int StoreAvailableStocksSwitch = 2132017868;
    /**
     * The StoreDetail names run from 2132017869 to 2132017877, and StoresTitle follows at
     * 2132017878.
     */
    public static final int StoreDetailAvailableService = 2132017869;
    public static final int StoreDetailClinicLink = 2132017870;
    public static final int StoreDetailClosed = 2132017871;
    public static final int StoreDetailExtraPhoneNumber = 2132017872;
    public static final int StoreDetailHourClosed = 2132017873;
    public static final int StoreDetailOpenNowUntil = 2132017874;
    public static final int StoreDetailOpeningTimes = 2132017875;
    public static final int StoreDetailOpeningTimesStore = 2132017876;
    public static final int StoreDetailTitle = 2132017877;
    public static final int StoresTitle = 2132017878;
    /**
     * SubmitReceiptButtonText takes 2132017879, and the field declared right after it takes
     * 2132017880. By its leading T that next name would sort after every name beginning Sw, yet
     * its value comes before theirs, so here the numbering departs from a plain sort by name.
     */
    public static final int SubmitReceiptButtonText = 2132017879;
    public static final int TelrirelEGiftCardLabel = 2132017880;
    /**
     * The five names after it take 2132017882, 2132017884, 2132017886, 2132017887 and 2132017888.
     * 2132017881, 2132017883, 2132017885 and 2132017889 are not held by any field in this class,
     * so stepping by one from a known value can land on an unused number.
     */
    public static final int SwogoAllBundlesTitle = 2132017882;
    public static final int SwogoProductsAdded = 2132017884;
    public static final int SwogoSelectAlternative = 2132017886;
    public static final int SwogoSelectAlternativeTitle = 2132017887;
    public static final int SwogoSelectColorVariant = 2132017888;
    /**
     * The TabLogin names take 2132017890 to 2132017893, and the UpdateApp names take 2132017894 to
     * 2132017899.
     */
    public static final int TabLoginButtonCreateAccount = 2132017890;
    public static final int TabLoginButtonLogin = 2132017891;
    public static final int TabLoginMessage = 2132017892;
    public static final int TabLoginTitle = 2132017893;
    public static final int UpdateAppMandatoryMessage = 2132017894;
    public static final int UpdateAppMandatoryTitle = 2132017895;
    public static final int UpdateAppNegativeButton = 2132017896;
    public static final int UpdateAppOptionalMessage = 2132017897;
    public static final int UpdateAppOptionalTitle = 2132017898;
    public static final int UpdateAppPositiveButton = 2132017899;
    /**
     * The VCMakeUp names take 2132017900 to 2132017904 and come before the Vip names because C
     * (67) sorts before i (105).
     */
    public static final int VCMakeUpMessage = 2132017900;
    public static final int VCMakeUpSubTitle = 2132017901;
    public static final int VCMakeUpTile1 = 2132017902;
    public static final int VCMakeUpTile2 = 2132017903;
    public static final int VCMakeUpTile3 = 2132017904;
    /**
     * The VipInfo names take 2132017905 to 2132017909, followed by VipPreviousRewards at
     * 2132017910. The VipProgress run follows from 2132017911 to 2132017918.
     */
    public static final int VipInfoTier0Description = 2132017905;
    public static final int VipInfoTier0Title = 2132017906;
    public static final int VipInfoTierDefaultDescription = 2132017907;
    public static final int VipInfoTierDefaultTitle = 2132017908;
    public static final int VipInfoTitle = 2132017909;
    public static final int VipPreviousRewards = 2132017910;
    /**
     * Each VipProgress step uses a Subtitle and Title pair, with the Subtitle lower, for example
     * 2132017911 and 2132017912 for step 0. VipProgressVipSubtitleRemain and VipProgressVipTitle
     * take 2132017917 and 2132017918 after the digit-numbered steps.
     */
    public static final int VipProgress0Subtitle = 2132017911;
    public static final int VipProgress0Title = 2132017912;
    public static final int VipProgress1Subtitle = 2132017913;
    public static final int VipProgress1Title = 2132017914;
    public static final int VipProgress2Subtitle = 2132017915;
    public static final int VipProgress2Title = 2132017916;
    public static final int VipProgressVipSubtitleRemain = 2132017917;
    public static final int VipProgressVipTitle = 2132017918;
    /**
     * VipRewardsTitle, VipTitle and VipTitlePrefix take 2132017919 to 2132017921. VipTitle
     * precedes VipTitlePrefix as its prefix.
     */
    public static final int VipRewardsTitle = 2132017919;
    public static final int VipTitle = 2132017920;
    public static final int VipTitlePrefix = 2132017921;
    /**
     * VirtualCameraTitle takes 2132017922, and the VirtualMakeUp names then fill twenty-seven
     * consecutive values, 2132017923 through 2132017949.
     */
    public static final int VirtualCameraTitle = 2132017922;
    public static final int VirtualMakeUpComposeHeaderText = 2132017923;
    public static final int VirtualMakeUpComposeSection1 = 2132017924;
    public static final int VirtualMakeUpComposeSection2 = 2132017925;
    public static final int VirtualMakeUpComposeSection3 = 2132017926;
    public static final int VirtualMakeUpComposeSubHeaderText = 2132017927;
    public static final int VirtualMakeUpFindProductsGetStartedButton = 2132017928;
    public static final int VirtualMakeUpFindProductsGetStartedButtonDisabled = 2132017929;
    public static final int VirtualMakeUpFindProductsHeaderText = 2132017930;
    public static final int VirtualMakeUpFindProductsSubHeaderText = 2132017931;
    public static final int VirtualMakeUpGetStartedButton = 2132017932;
    public static final int VirtualMakeUpGuideMeIntoButton = 2132017933;
    public static final int VirtualMakeUpProductsLookAddToBasket = 2132017934;
    public static final int VirtualMakeUpProductsLookAddToBasketMessage = 2132017935;
    public static final int VirtualMakeUpProductsLookAddToWishList = 2132017936;
    public static final int VirtualMakeUpProductsLookAddToWishListMessage = 2132017937;
    public static final int VirtualMakeUpProductsLookTitle = 2132017938;
    public static final int VirtualMakeUpProductsLookTitleList = 2132017939;
    public static final int VirtualMakeUpProductsNoLookText = 2132017940;
    public static final int VirtualMakeUpSkipTutorialButton = 2132017941;
    public static final int VirtualMakeUpTryLooksGetStartedButton = 2132017942;
    public static final int VirtualMakeUpTryLooksGetStartedButtonDisabled = 2132017943;
    /**
     * VirtualMakeUpTutorialMessageN equals 2132017943 + N for N from 1 to 5; for example, message
     * 3 is 2132017946. VirtualMakeUpTutorialTitle follows at 2132017949.
     */
    public static final int VirtualMakeUpTutorialMessage1 = 2132017944;
    public static final int VirtualMakeUpTutorialMessage2 = 2132017945;
    public static final int VirtualMakeUpTutorialMessage3 = 2132017946;
    public static final int VirtualMakeUpTutorialMessage4 = 2132017947;
    public static final int VirtualMakeUpTutorialMessage5 = 2132017948;
    public static final int VirtualMakeUpTutorialTitle = 2132017949;
    /**
     * The Welcome names hold twenty-one values, 2132017950 to 2132017970. WelcomeBodyItemN is
     * 2132017949 + N for N from 1 to 5, and WelcomeTitleItemN is 2132017965 + N. So
     * WelcomeBodyItem3 is 2132017952 and WelcomeTitleItem3 is 2132017968.
     */
    public static final int WelcomeBodyItem1 = 2132017950;
    public static final int WelcomeBodyItem2 = 2132017951;
    public static final int WelcomeBodyItem3 = 2132017952;
    public static final int WelcomeBodyItem4 = 2132017953;
    public static final int WelcomeBodyItem5 = 2132017954;
    public static final int WelcomeButtonSpacer = 2132017955;
    public static final int WelcomeCloseButton = 2132017956;
    public static final int WelcomeMessage = 2132017957;
    public static final int WelcomeMessageCreateButton = 2132017958;
    public static final int WelcomeMessageLoginButton = 2132017959;
    public static final int WelcomeMessageLoginTitle = 2132017960;
    public static final int WelcomeMessageNewCustomerMessage = 2132017961;
    public static final int WelcomeMessageNewCustomerTitle = 2132017962;
    public static final int WelcomeMessageRegisterButton = 2132017963;
    public static final int WelcomeSkipButton = 2132017964;
    public static final int WelcomeTitle = 2132017965;
    public static final int WelcomeTitleItem1 = 2132017966;
    public static final int WelcomeTitleItem2 = 2132017967;
    public static final int WelcomeTitleItem3 = 2132017968;
    public static final int WelcomeTitleItem4 = 2132017969;
    public static final int WelcomeTitleItem5 = 2132017970;
    /**
     * The Widget names take 2132017971 to 2132017975, the Wishlist names take 2132017976 to
     * 2132017985, and the YourGiftCard names take 2132017986 to 2132017991.
     */
    public static final int WidgetMakeUpButton = 2132017971;
    public static final int WidgetMakeUpTitle = 2132017972;
    public static final int WidgetOrderDotsDivider = 2132017973;
    public static final int WidgetOrdersSubTitle = 2132017974;
    public static final int WidgetOrdersTitle = 2132017975;
    public static final int WishlistAddedOn = 2132017976;
    public static final int WishlistEmptyViewMessage = 2132017977;
    public static final int WishlistNotSharedDialogTitle = 2132017978;
    public static final int WishlistOwner = 2132017979;
    public static final int WishlistShareHint = 2132017980;
    public static final int WishlistShareHintDialog = 2132017981;
    public static final int WishlistSharedDialogText = 2132017982;
    public static final int WishlistSharedDialogTitle = 2132017983;
    public static final int WishlistSharedOk = 2132017984;
    public static final int WishlistTitle = 2132017985;
    public static final int YourGiftCard = 2132017986;
    public static final int YourGiftCardBtnClose = 2132017987;
    public static final int YourGiftCardFrom = 2132017988;
    public static final int YourGiftCardSaveToBasket = 2132017989;
    public static final int YourGiftCardTo = 2132017990;
    public static final int YourGiftCardValue = 2132017991;
    /**
     * This is the first name starting with a lower-case letter. Its value, 2132017992, follows
     * directly after YourGiftCardValue at 2132017991, so names beginning with an upper-case letter
     * take the lower numbers. The abc_ names fill twenty-seven consecutive values, up to
     * 2132018018.
     */
    public static final int abc_action_bar_home_description = 2132017992;
    public static final int abc_action_bar_up_description = 2132017993;
    public static final int abc_action_menu_overflow_description = 2132017994;
    public static final int abc_action_mode_done = 2132017995;
    public static final int abc_activity_chooser_view_see_all = 2132017996;
    public static final int abc_activitychooserview_choose_application = 2132017997;
    public static final int abc_capital_off = 2132017998;
    public static final int abc_capital_on = 2132017999;
    public static final int abc_menu_alt_shortcut_label = 2132018000;
    public static final int abc_menu_ctrl_shortcut_label = 2132018001;
    public static final int abc_menu_delete_shortcut_label = 2132018002;
    public static final int abc_menu_enter_shortcut_label = 2132018003;
    public static final int abc_menu_function_shortcut_label = 2132018004;
    public static final int abc_menu_meta_shortcut_label = 2132018005;
    public static final int abc_menu_shift_shortcut_label = 2132018006;
    public static final int abc_menu_space_shortcut_label = 2132018007;
    public static final int abc_menu_sym_shortcut_label = 2132018008;
    public static final int abc_prepend_shortcut_label = 2132018009;
    public static final int abc_search_hint = 2132018010;
    public static final int abc_searchview_description_clear = 2132018011;
    public static final int abc_searchview_description_query = 2132018012;
    public static final int abc_searchview_description_search = 2132018013;
    public static final int abc_searchview_description_submit = 2132018014;
    public static final int abc_searchview_description_voice = 2132018015;
    public static final int abc_shareactionprovider_share_with = 2132018016;
    public static final int abc_shareactionprovider_share_with_application = 2132018017;
    public static final int abc_toolbar_collapse_description = 2132018018;
    /**
     * The run continues through account_deactivated_message (2132018019) to add_to_basket_related
     * (2132018022). It then skips to androidx_startup at 2132018025, leaving 2132018023 and
     * 2132018024 unused by this class.
     */
    public static final int account_deactivated_message = 2132018019;
    public static final int account_delete_info = 2132018020;
    public static final int account_delete_sorry_to_see_you_go = 2132018021;
    public static final int add_to_basket_related = 2132018022;
    public static final int androidx_startup = 2132018025;
    /**
     * app_name is blank and set to 2132018026 in the static block, between androidx_startup
     * (2132018025) and appbar_scrolling_view_behavior (2132018027).
     */
    public static final int app_name;
    public static final int appbar_scrolling_view_behavior = 2132018027;
    public static final int ask_question_title = 2132018028;
    public static final int ask_your_seller_a_question = 2132018029;
    /**
     * bottom_sheet_behavior (2132018031) precedes the bottomsheet_ names (2132018032 to
     * 2132018036), because an underscore (95) compares below s (115). 2132018030 is skipped just
     * before it.
     */
    public static final int bottom_sheet_behavior = 2132018031;
    public static final int bottomsheet_action_collapse = 2132018032;
    public static final int bottomsheet_action_expand = 2132018033;
    public static final int bottomsheet_action_expand_halfway = 2132018034;
    public static final int bottomsheet_drag_handle_clicked = 2132018035;
    public static final int bottomsheet_drag_handle_content_description = 2132018036;
    /**
     * The call_notification_ names hold 2132018038 to 2132018044, and cancel takes 2132018045. The
     * cart_ names then start at 2132018047, with 2132018046 skipped.
     */
    public static final int call_notification_answer_action = 2132018038;
    public static final int call_notification_answer_video_action = 2132018039;
    public static final int call_notification_decline_action = 2132018040;
    public static final int call_notification_hang_up_action = 2132018041;
    public static final int call_notification_incoming_text = 2132018042;
    public static final int call_notification_ongoing_text = 2132018043;
    public static final int call_notification_screening_text = 2132018044;
    public static final int cancel = 2132018045;
    public static final int cart_entries_header = 2132018047;
    public static final int cart_entries_marketplace_footer = 2132018048;
    public static final int cart_entries_marketplace_header = 2132018049;
    public static final int cart_marketplace_footer_header = 2132018050;
    public static final int cart_marketplace_footer_text = 2132018051;
    public static final int cart_pickup_info_dialog = 2132018052;
    public static final int cart_pickup_only = 2132018053;
    /**
     * The character_counter_ names take 2132018054 to 2132018056, and the numbers skip 2132018057
     * before clear_text_end_icon_content_description at 2132018058.
     */
    public static final int character_counter_content_description = 2132018054;
    public static final int character_counter_overflowed_content_description = 2132018055;
    public static final int character_counter_pattern = 2132018056;
    public static final int clear_text_end_icon_content_description = 2132018058;
    public static final int close_drawer = 2132018059;
    public static final int close_sheet = 2132018060;
    /**
     * The common_ names run from 2132018062 to 2132018079 without a gap. The last two,
     * common_signin_button_text and its _long variant, follow the prefix rule.
     */
    public static final int common_google_play_services_enable_button = 2132018062;
    public static final int common_google_play_services_enable_text = 2132018063;
    public static final int common_google_play_services_enable_title = 2132018064;
    public static final int common_google_play_services_install_button = 2132018065;
    public static final int common_google_play_services_install_text = 2132018066;
    public static final int common_google_play_services_install_title = 2132018067;
    public static final int common_google_play_services_notification_channel_name = 2132018068;
    public static final int common_google_play_services_notification_ticker = 2132018069;
    public static final int common_google_play_services_unknown_issue = 2132018070;
    public static final int common_google_play_services_unsupported_text = 2132018071;
    public static final int common_google_play_services_update_button = 2132018072;
    public static final int common_google_play_services_update_text = 2132018073;
    public static final int common_google_play_services_update_title = 2132018074;
    public static final int common_google_play_services_updating_text = 2132018075;
    public static final int common_google_play_services_wear_update_text = 2132018076;
    public static final int common_open_on_phone = 2132018077;
    public static final int common_signin_button_text = 2132018078;
    public static final int common_signin_button_text_long = 2132018079;
    /**
     * From copy at 2132018080 to error_icon_content_description at 2132018100, the values skip
     * 2132018081, 2132018086 and 2132018093 to 2132018097. So neighbouring lower-case names are
     * not reliably one apart.
     */
    public static final int copy = 2132018080;
    public static final int default_dialog_message = 2132018082;
    public static final int default_dialog_title = 2132018083;
    public static final int default_error_message = 2132018084;
    public static final int default_popup_window_title = 2132018085;
    public static final int delete_account_confirm = 2132018087;
    public static final int delete_account_confirmation_request = 2132018088;
    public static final int delete_account_removal_info = 2132018089;
    public static final int dest_title = 2132018090;
    public static final int dropdown_menu = 2132018091;
    public static final int enable_location_services_description = 2132018092;
    /**
     * This lower-case error field holds 2132018098, distinct from the upper-case Error field at
     * 2132017391. Both can be referenced side by side.
     */
    public static final int error = 2132018098;
    public static final int error_a11y_label = 2132018099;
    public static final int error_icon_content_description = 2132018100;
    /**
     * The values jump from 2132018100 to 2132018154 here, so fifty-three values in between are
     * held by no field in this class.
     */
    public static final int expand_button_title = 2132018154;
    public static final int exposed_dropdown_menu_content_description = 2132018155;
    /**
     * The two fab_ names take 2132018159 and 2132018160. Further gaps follow before
     * fcm_fallback_notification_channel_label (2132018165), form_date_picker_button (2132018168),
     * get_started (2132018170) and go_to_settings (2132018173).
     */
    public static final int fab_transformation_scrim_behavior = 2132018159;
    public static final int fab_transformation_sheet_behavior = 2132018160;
    public static final int fcm_fallback_notification_channel_label = 2132018165;
    public static final int form_date_picker_button = 2132018168;
    public static final int get_started = 2132018170;
    public static final int go_to_settings = 2132018173;
    public static final int header = 2132018178;
    public static final int header_hint = 2132018179;
    public static final int hide_bottom_view_on_scroll_behavior = 2132018180;
    public static final int icon_content_description = 2132018181;
    public static final int in_progress = 2132018182;
    public static final int indeterminate = 2132018183;
    /**
     * installation_cancelled takes 2132018217 after indeterminate at 2132018183, a gap of
     * thirty-three unused values.
     */
    public static final int installation_cancelled = 2132018217;
    public static final int installation_failed = 2132018218;
    public static final int installing_module = 2132018219;
    public static final int item_view_role_description = 2132018220;
    /**
     * The four joda_time_android_ names take 2132018221 to 2132018224. The m3_ names start at
     * 2132018227 after a gap of two.
     */
    public static final int joda_time_android_date_time = 2132018221;
    public static final int joda_time_android_preposition_for_date = 2132018222;
    public static final int joda_time_android_preposition_for_time = 2132018223;
    public static final int joda_time_android_relative_time = 2132018224;
    /**
     * The m3_ names hold fifteen consecutive values, 2132018227 to 2132018241.
     */
    public static final int m3_ref_typeface_brand_medium = 2132018227;
    public static final int m3_ref_typeface_brand_regular = 2132018228;
    public static final int m3_ref_typeface_plain_medium = 2132018229;
    public static final int m3_ref_typeface_plain_regular = 2132018230;
    public static final int m3_sys_motion_easing_emphasized = 2132018231;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2132018232;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2132018233;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2132018234;
    public static final int m3_sys_motion_easing_legacy = 2132018235;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2132018236;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2132018237;
    public static final int m3_sys_motion_easing_linear = 2132018238;
    public static final int m3_sys_motion_easing_standard = 2132018239;
    public static final int m3_sys_motion_easing_standard_accelerate = 2132018240;
    public static final int m3_sys_motion_easing_standard_decelerate = 2132018241;
    /**
     * make_up_result_title jumps to 2132018299 after 2132018241. The marketplace_ names then take
     * 2132018303 to 2132018309.
     */
    public static final int make_up_result_title = 2132018299;
    public static final int marketplace_address = 2132018303;
    public static final int marketplace_btn_continue = 2132018304;
    public static final int marketplace_changes = 2132018305;
    public static final int marketplace_stock_message_invalid_offer = 2132018306;
    public static final int marketplace_stock_message_out_of_stock = 2132018307;
    public static final int marketplace_stock_message_price = 2132018308;
    public static final int marketplace_stock_message_stock = 2132018309;
    /**
     * The material_ names hold twenty-two consecutive values, 2132018310 to 2132018331.
     */
    public static final int material_clock_display_divider = 2132018310;
    public static final int material_clock_toggle_content_description = 2132018311;
    public static final int material_hour_24h_suffix = 2132018312;
    public static final int material_hour_selection = 2132018313;
    public static final int material_hour_suffix = 2132018314;
    public static final int material_minute_selection = 2132018315;
    public static final int material_minute_suffix = 2132018316;
    public static final int material_motion_easing_accelerated = 2132018317;
    public static final int material_motion_easing_decelerated = 2132018318;
    public static final int material_motion_easing_emphasized = 2132018319;
    public static final int material_motion_easing_linear = 2132018320;
    public static final int material_motion_easing_standard = 2132018321;
    public static final int material_slider_range_end = 2132018322;
    public static final int material_slider_range_start = 2132018323;
    public static final int material_slider_value = 2132018324;
    public static final int material_timepicker_am = 2132018325;
    public static final int material_timepicker_clock_mode_description = 2132018326;
    public static final int material_timepicker_hour = 2132018327;
    public static final int material_timepicker_minute = 2132018328;
    public static final int material_timepicker_pm = 2132018329;
    public static final int material_timepicker_select_time = 2132018330;
    public static final int material_timepicker_text_input_mode_description = 2132018331;
    /**
     * The menu names take 2132018332 to 2132018337 in digit order. Each plain title comes just
     * before its Condensed partner, as a prefix of it.
     */
    public static final int menu1title = 2132018332;
    public static final int menu1titleCondensed = 2132018333;
    public static final int menu2title = 2132018334;
    public static final int menu2titleCondensed = 2132018335;
    public static final int menu3title = 2132018336;
    public static final int menu3titleCondensed = 2132018337;
    /**
     * The mtrl_ names hold sixty-two consecutive values, 2132018338 to 2132018399, the longest
     * unbroken run among the lower-case names.
     */
    public static final int mtrl_badge_numberless_content_description = 2132018338;
    public static final int mtrl_checkbox_button_icon_path_checked = 2132018339;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2132018340;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132018341;
    public static final int mtrl_checkbox_button_icon_path_name = 2132018342;
    public static final int mtrl_checkbox_button_path_checked = 2132018343;
    public static final int mtrl_checkbox_button_path_group_name = 2132018344;
    public static final int mtrl_checkbox_button_path_name = 2132018345;
    public static final int mtrl_checkbox_button_path_unchecked = 2132018346;
    public static final int mtrl_checkbox_state_description_checked = 2132018347;
    public static final int mtrl_checkbox_state_description_indeterminate = 2132018348;
    public static final int mtrl_checkbox_state_description_unchecked = 2132018349;
    public static final int mtrl_chip_close_icon_content_description = 2132018350;
    public static final int mtrl_exceed_max_badge_number_content_description = 2132018351;
    public static final int mtrl_exceed_max_badge_number_suffix = 2132018352;
    public static final int mtrl_picker_a11y_next_month = 2132018353;
    public static final int mtrl_picker_a11y_prev_month = 2132018354;
    public static final int mtrl_picker_announce_current_range_selection = 2132018355;
    public static final int mtrl_picker_announce_current_selection = 2132018356;
    public static final int mtrl_picker_announce_current_selection_none = 2132018357;
    public static final int mtrl_picker_cancel = 2132018358;
    public static final int mtrl_picker_confirm = 2132018359;
    public static final int mtrl_picker_date_header_selected = 2132018360;
    public static final int mtrl_picker_date_header_title = 2132018361;
    public static final int mtrl_picker_date_header_unselected = 2132018362;
    public static final int mtrl_picker_day_of_week_column_header = 2132018363;
    public static final int mtrl_picker_end_date_description = 2132018364;
    public static final int mtrl_picker_invalid_format = 2132018365;
    public static final int mtrl_picker_invalid_format_example = 2132018366;
    public static final int mtrl_picker_invalid_format_use = 2132018367;
    public static final int mtrl_picker_invalid_range = 2132018368;
    public static final int mtrl_picker_navigate_to_current_year_description = 2132018369;
    public static final int mtrl_picker_navigate_to_year_description = 2132018370;
    public static final int mtrl_picker_out_of_range = 2132018371;
    public static final int mtrl_picker_range_header_only_end_selected = 2132018372;
    public static final int mtrl_picker_range_header_only_start_selected = 2132018373;
    public static final int mtrl_picker_range_header_selected = 2132018374;
    public static final int mtrl_picker_range_header_title = 2132018375;
    public static final int mtrl_picker_range_header_unselected = 2132018376;
    public static final int mtrl_picker_save = 2132018377;
    public static final int mtrl_picker_start_date_description = 2132018378;
    public static final int mtrl_picker_text_input_date_hint = 2132018379;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132018380;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132018381;
    public static final int mtrl_picker_text_input_day_abbr = 2132018382;
    public static final int mtrl_picker_text_input_month_abbr = 2132018383;
    public static final int mtrl_picker_text_input_year_abbr = 2132018384;
    public static final int mtrl_picker_today_description = 2132018385;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132018386;
    public static final int mtrl_picker_toggle_to_day_selection = 2132018387;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2132018388;
    public static final int mtrl_picker_toggle_to_year_selection = 2132018389;
    public static final int mtrl_switch_thumb_group_name = 2132018390;
    public static final int mtrl_switch_thumb_path_checked = 2132018391;
    public static final int mtrl_switch_thumb_path_morphing = 2132018392;
    public static final int mtrl_switch_thumb_path_name = 2132018393;
    public static final int mtrl_switch_thumb_path_pressed = 2132018394;
    public static final int mtrl_switch_thumb_path_unchecked = 2132018395;
    public static final int mtrl_switch_track_decoration_path = 2132018396;
    public static final int mtrl_switch_track_path = 2132018397;
    public static final int mtrl_timepicker_cancel = 2132018398;
    public static final int mtrl_timepicker_confirm = 2132018399;
    /**
     * The nav_ names take 2132018400 and 2132018401, and navigation_menu takes 2132018402. An
     * underscore after nav sorts before the i of navigation.
     */
    public static final int nav_app_bar_navigate_up_description = 2132018400;
    public static final int nav_app_bar_open_drawer_description = 2132018401;
    public static final int navigation_menu = 2132018402;
    /**
     * no_stores_nerby takes 2132018403, then not_selected takes 2132018405 and not_set takes
     * 2132018406, with 2132018404 skipped.
     */
    public static final int no_stores_nerby = 2132018403;
    public static final int not_selected = 2132018405;
    public static final int not_set = 2132018406;
    public static final int off = 2132018407;
    public static final int ok = 2132018408;
    public static final int on = 2132018409;
    /**
     * The two order_history_ names take 2132018410 and 2132018411. our_nearest_store then jumps to
     * 2132018452, forty values further on.
     */
    public static final int order_history_queries_marketplace = 2132018410;
    public static final int order_history_returns_marketplace = 2132018411;
    public static final int our_nearest_store = 2132018452;
    /**
     * From password_toggle_content_description at 2132018453 to please_enable_location_services at
     * 2132018462, the values rise by one per name with no gap.
     */
    public static final int password_toggle_content_description = 2132018453;
    public static final int path_password_eye = 2132018454;
    public static final int path_password_eye_mask_strike_through = 2132018455;
    public static final int path_password_eye_mask_visible = 2132018456;
    public static final int path_password_strike_through = 2132018457;
    public static final int payment_card_exp = 2132018458;
    public static final int payment_save_card = 2132018459;
    public static final int pharmacyMedicinesDeliveryHint = 2132018460;
    public static final int pharmacyMedicinesDeliveryTitle = 2132018461;
    public static final int please_enable_location_services = 2132018462;
    /**
     * Three of the four pmed names are blank and get 2132018463, 2132018464 and 2132018466 in the
     * static block. pmedQuantity keeps its inline value, 2132018465, between them.
     */
    public static final int pmedFillField;
    public static final int pmedOptional;
    public static final int pmedQuantity = 2132018465;
    public static final int pmedSelectOption;
    /**
     * preference_copied takes 2132018524, a jump from the last pmed value, 2132018466. The
     * product_ price-format names follow from 2132018525 to 2132018527.
     */
    public static final int preference_copied = 2132018524;
    public static final int product_discounted_price_format = 2132018525;
    public static final int product_old_price_format = 2132018526;
    public static final int product_saving_price_format = 2132018527;
    /**
     * progress takes 2132018528. range_end and range_start take 2132018531 and 2132018532, with e
     * (101) before s (115).
     */
    public static final int progress = 2132018528;
    public static final int range_end = 2132018531;
    public static final int range_start = 2132018532;
    /**
     * The registration_step_ names hold thirty consecutive values, 2132018534 to 2132018563. Step
     * 1 uses four, step 2 twenty-one (2132018538 to 2132018558) and step 3 five.
     */
    public static final int registration_step_1_email = 2132018534;
    public static final int registration_step_1_email_confirm = 2132018535;
    public static final int registration_step_1_password = 2132018536;
    public static final int registration_step_1_password_confirm = 2132018537;
    public static final int registration_step_2_addressType = 2132018538;
    public static final int registration_step_2_contactAddress = 2132018539;
    public static final int registration_step_2_country = 2132018540;
    public static final int registration_step_2_dataProtection = 2132018541;
    public static final int registration_step_2_dateOfBirth = 2132018542;
    public static final int registration_step_2_firstName = 2132018543;
    public static final int registration_step_2_gender = 2132018544;
    public static final int registration_step_2_job_title = 2132018545;
    public static final int registration_step_2_lastName = 2132018546;
    public static final int registration_step_2_line1 = 2132018547;
    public static final int registration_step_2_line2 = 2132018548;
    public static final int registration_step_2_middleName = 2132018549;
    public static final int registration_step_2_mobileNumber = 2132018550;
    public static final int registration_step_2_phone = 2132018551;
    public static final int registration_step_2_pobox = 2132018552;
    public static final int registration_step_2_postalCode = 2132018553;
    public static final int registration_step_2_privacyPolicyAccepted = 2132018554;
    public static final int registration_step_2_province = 2132018555;
    public static final int registration_step_2_shippingAddress = 2132018556;
    public static final int registration_step_2_termsCheck = 2132018557;
    public static final int registration_step_2_town = 2132018558;
    public static final int registration_step_3_marketing = 2132018559;
    public static final int registration_step_3_newsletter = 2132018560;
    public static final int registration_step_3_offers = 2132018561;
    public static final int registration_step_3_offers_frequency = 2132018562;
    public static final int registration_step_3_terms = 2132018563;
    /**
     * retry takes 2132018565 and review_seller takes 2132018566. Gaps then follow before
     * search_menu_title (2132018570), selected (2132018575), the seller_ names (2132018579 and
     * 2132018580) and shop_now (2132018582).
     */
    public static final int retry = 2132018565;
    public static final int review_seller = 2132018566;
    public static final int search_menu_title = 2132018570;
    public static final int searchbar_scrolling_view_behavior = 2132018571;
    public static final int searchview_clear_text_content_description = 2132018572;
    public static final int searchview_navigation_content_description = 2132018573;
    public static final int selected = 2132018575;
    public static final int seller_question_message = 2132018579;
    public static final int seller_review_message = 2132018580;
    public static final int shop_now = 2132018582;
    public static final int side_sheet_accessibility_pane_title = 2132018583;
    public static final int side_sheet_behavior = 2132018584;
    public static final int status_bar_notification_info_overflow = 2132018585;
    /**
     * success jumps to 2132018605 from 2132018585. summary_collapsed_preference_list takes
     * 2132018606, and the field after it takes 2132018607 even though its leading t would place it
     * after switch_role by name.
     */
    public static final int success = 2132018605;
    public static final int summary_collapsed_preference_list = 2132018606;
    public static final int telrirel_exclusive_brands = 2132018607;
    public static final int switch_role = 2132018608;
    public static final int tab = 2132018609;
    public static final int template_percent = 2132018610;
    /**
     * top_categories takes 2132018613 after template_percent at 2132018610. Values continue to the
     * v7_preference_ pair at 2132018616 and 2132018617.
     */
    public static final int top_categories = 2132018613;
    public static final int track_your_order = 2132018614;
    public static final int turn_on_device_location = 2132018615;
    public static final int v7_preference_off = 2132018616;
    public static final int v7_preference_on = 2132018617;
    /**
     * virtual_mirror holds 2132018633, the highest value declared here. It is 15465014 below
     * Integer.MAX_VALUE (2147483647), so adding an offset larger than that to it would wrap to a
     * negative int.
     */
    public static final int virtual_mirror = 2132018633;

    static {
        // The static initializer runs once, when StringResources is first initialized. It must
        // assign each blank final field exactly once; the compiler rejects a missing or repeated
        // assignment. No assignment reads another field, so their order here has no effect.
        // Reading only inline constants never triggers this block, while reading any field
        // assigned here does.
        BarCodeLoyaltyTitle = 2132017217;
        BarCodeProductTitle = 2132017218;
        ContainerStartShoppingNow = 2132017360;
        ContainerYouHavePoints = 2132017361;
        CreateAccountLightTitle = 2132017364;
        CreateAccountSelectAddress = 2132017365;
        CreateAccountWarningMessage = 2132017366;
        CreateAccountWarningNegativeMessage = 2132017367;
        CreateAccountWarningPositiveMessage = 2132017368;
        CreateAccountWarningTitle = 2132017369;
        // These two values, 2132017374 and 2132017376, bracket the inline
        // DialogErrorNegativeMessage at 2132017375. That keeps the Dialog group contiguous across
        // the two styles of declaration.
        DialogErrorMessage = 2132017374;
        DialogErrorPositiveMessage = 2132017376;
        GiftCardSendDateAndTime = 2132017439;
        GiftCardSendDot = 2132017440;
        GiftCardSendNow = 2132017441;
        HealthAndBeautyCardFinder = 2132017443;
        HealthAndBeautyCardMessage = 2132017444;
        HealthAndBeautyCardPlaceholder = 2132017445;
        // The ten onboarding assignments fill 2132017578 through 2132017587 exactly. They sit
        // between NoProductBundleMessage at 2132017577 and OrderBillingAddress at 2132017588, so
        // the inline sequence needs no gap of its own here.
        OnboardingStep1Subtitle = 2132017578;
        OnboardingStep1Title = 2132017579;
        OnboardingStep2Subtitle = 2132017580;
        OnboardingStep2Title = 2132017581;
        OnboardingStep3Subtitle = 2132017582;
        OnboardingStep3Title = 2132017583;
        OnboardingStep4Subtitle = 2132017584;
        OnboardingStep4Title = 2132017585;
        OnboardingStep5Subtitle = 2132017586;
        OnboardingStep5Title = 2132017587;
        // 2132017773 fills the single slot between ProductDetailRatingWrite (2132017772) and
        // ProductDetailStoreStock (2132017774) in the inline sequence.
        ProductDetailShareIntentMessage = 2132017773;
        RegistrationTitle = 2132017797;
        // 2132018026 fills the slot between androidx_startup and appbar_scrolling_view_behavior.
        // Any code that reads app_name sees it only after this block has run.
        app_name = 2132018026;
        // The three pmed assignments place 2132018463 and 2132018464 before the inline
        // pmedQuantity (2132018465) and 2132018466 after it, completing 2132018463 through
        // 2132018466.
        pmedFillField = 2132018463;
        pmedOptional = 2132018464;
        pmedSelectOption = 2132018466;
    }
}
