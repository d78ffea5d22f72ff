package uni.UNI250769B

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO

/*
 * The texts of the ten locales, in the field order of LocaleMessages: default zh_hans,
 * default1 zh_hant, default2 en, default3 vi, default4 in, default5 th, default6 ja, default7 ko,
 * default8 pt, default9 es. "{0}" is filled from the list given to `$t`.
 */

// 简体中文
val default: UTSJSONObject = _uO(
    "Home" to "首页", "ForYou" to "推荐", "MyList" to "我的片单", "Profile" to "我的",
    "Popular" to "热门", "New" to "最新", "collect" to "收藏", "selections" to "选集",
    "Saving" to "收藏中...", "Canceling" to "取消中...", "Successfullycollected" to "收藏成功", "Canceled" to "已取消收藏",
    "choose" to "选择", "cancel" to "取消", "delete" to "删除", "Reminder" to "提示",
    "Confirmdeletion" to "确认删除", "Confirm" to "确认", "Deletionsuccessful" to "删除成功",
    "Nocollectionyet" to "暂无收藏", "Nohistoryyet" to "暂无观看记录", "history" to "观看历史",
    "EP" to "第{0}集", "ToTalEpisodes" to "共{0}集", "Language" to "语言",
    "PrivacyPolicy" to "隐私政策", "ServiceTerms" to "服务条款", "version" to "版本",
    "SetLanguage" to "设置语言", "Switching" to "切换中...", "Switchsuccessful" to "切换成功",
    "Restoresystemlanguage" to "恢复系统语言",
    "ThecurrentsystemlanguageisDoyouwanttoswitch" to "当前系统语言为{0}，是否切换？",
    "NetworkconnectionerrorPleasecheckyournetworksettingsandtryagain" to "网络连接错误，请检查网络设置后重试",
    "TryAgain" to "重试", "Clicktoloadmore" to "点击加载更多", "Loading" to "加载中...",
    "Nomore" to "没有更多了", "LoadingfailedclickReload" to "加载失败，点击重新加载", "Nodata" to "暂无数据",
    "Continuetopulldownandrefresh" to "继续下拉刷新", "Refreshimmediately" to "松开立即刷新", "Refreshing" to "正在刷新..."
)

// 繁體中文
val default1: UTSJSONObject = _uO(
    "Home" to "首頁", "ForYou" to "推薦", "MyList" to "我的片單", "Profile" to "我的",
    "Popular" to "熱門", "New" to "最新", "collect" to "收藏", "selections" to "選集",
    "Saving" to "收藏中...", "Canceling" to "取消中...", "Successfullycollected" to "收藏成功", "Canceled" to "已取消收藏",
    "choose" to "選擇", "cancel" to "取消", "delete" to "刪除", "Reminder" to "提示",
    "Confirmdeletion" to "確認刪除", "Confirm" to "確認", "Deletionsuccessful" to "刪除成功",
    "Nocollectionyet" to "暫無收藏", "Nohistoryyet" to "暫無觀看紀錄", "history" to "觀看紀錄",
    "EP" to "第{0}集", "ToTalEpisodes" to "共{0}集", "Language" to "語言",
    "PrivacyPolicy" to "隱私權政策", "ServiceTerms" to "服務條款", "version" to "版本",
    "SetLanguage" to "設定語言", "Switching" to "切換中...", "Switchsuccessful" to "切換成功",
    "Restoresystemlanguage" to "恢復系統語言",
    "ThecurrentsystemlanguageisDoyouwanttoswitch" to "目前系統語言為{0}，是否切換？",
    "NetworkconnectionerrorPleasecheckyournetworksettingsandtryagain" to "網路連線錯誤，請檢查網路設定後重試",
    "TryAgain" to "重試", "Clicktoloadmore" to "點擊載入更多", "Loading" to "載入中...",
    "Nomore" to "沒有更多了", "LoadingfailedclickReload" to "載入失敗，點擊重新載入", "Nodata" to "暫無資料",
    "Continuetopulldownandrefresh" to "繼續下拉重新整理", "Refreshimmediately" to "放開立即重新整理", "Refreshing" to "正在重新整理..."
)

// English
val default2: UTSJSONObject = _uO(
    "Home" to "Home", "ForYou" to "For You", "MyList" to "My List", "Profile" to "Profile",
    "Popular" to "Popular", "New" to "New", "collect" to "Collect", "selections" to "Selections",
    "Saving" to "Saving...", "Canceling" to "Canceling...", "Successfullycollected" to "Successfully collected", "Canceled" to "Canceled",
    "choose" to "Choose", "cancel" to "Cancel", "delete" to "Delete", "Reminder" to "Reminder",
    "Confirmdeletion" to "Confirm deletion", "Confirm" to "Confirm", "Deletionsuccessful" to "Deletion successful",
    "Nocollectionyet" to "No collection yet", "Nohistoryyet" to "No history yet", "history" to "History",
    "EP" to "EP {0}", "ToTalEpisodes" to "Total {0} episodes", "Language" to "Language",
    "PrivacyPolicy" to "Privacy Policy", "ServiceTerms" to "Service Terms", "version" to "Version",
    "SetLanguage" to "Set Language", "Switching" to "Switching...", "Switchsuccessful" to "Switch successful",
    "Restoresystemlanguage" to "Restore system language",
    "ThecurrentsystemlanguageisDoyouwanttoswitch" to "The current system language is {0}. Do you want to switch?",
    "NetworkconnectionerrorPleasecheckyournetworksettingsandtryagain" to "Network connection error. Please check your network settings and try again.",
    "TryAgain" to "Try Again", "Clicktoloadmore" to "Click to load more", "Loading" to "Loading...",
    "Nomore" to "No more", "LoadingfailedclickReload" to "Loading failed, click to reload", "Nodata" to "No data",
    "Continuetopulldownandrefresh" to "Continue to pull down to refresh", "Refreshimmediately" to "Refresh immediately", "Refreshing" to "Refreshing..."
)

// Tiếng Việt
val default3: UTSJSONObject = _uO(
    "Home" to "Trang chủ", "ForYou" to "Dành cho bạn", "MyList" to "Danh sách của tôi", "Profile" to "Cá nhân",
    "Popular" to "Phổ biến", "New" to "Mới", "collect" to "Yêu thích", "selections" to "Chọn tập",
    "Saving" to "Đang lưu...", "Canceling" to "Đang hủy...", "Successfullycollected" to "Đã thêm vào yêu thích", "Canceled" to "Đã hủy",
    "choose" to "Chọn", "cancel" to "Hủy", "delete" to "Xóa", "Reminder" to "Nhắc nhở",
    "Confirmdeletion" to "Xác nhận xóa", "Confirm" to "Xác nhận", "Deletionsuccessful" to "Xóa thành công",
    "Nocollectionyet" to "Chưa có mục yêu thích", "Nohistoryyet" to "Chưa có lịch sử xem", "history" to "Lịch sử",
    "EP" to "Tập {0}", "ToTalEpisodes" to "Tổng {0} tập", "Language" to "Ngôn ngữ",
    "PrivacyPolicy" to "Chính sách bảo mật", "ServiceTerms" to "Điều khoản dịch vụ", "version" to "Phiên bản",
    "SetLanguage" to "Cài đặt ngôn ngữ", "Switching" to "Đang chuyển...", "Switchsuccessful" to "Chuyển thành công",
    "Restoresystemlanguage" to "Khôi phục ngôn ngữ hệ thống",
    "ThecurrentsystemlanguageisDoyouwanttoswitch" to "Ngôn ngữ hệ thống hiện tại là {0}. Bạn có muốn chuyển không?",
    "NetworkconnectionerrorPleasecheckyournetworksettingsandtryagain" to "Lỗi kết nối mạng. Vui lòng kiểm tra cài đặt mạng và thử lại.",
    "TryAgain" to "Thử lại", "Clicktoloadmore" to "Nhấn để tải thêm", "Loading" to "Đang tải...",
    "Nomore" to "Không còn nữa", "LoadingfailedclickReload" to "Tải thất bại, nhấn để tải lại", "Nodata" to "Không có dữ liệu",
    "Continuetopulldownandrefresh" to "Tiếp tục kéo xuống để làm mới", "Refreshimmediately" to "Làm mới ngay", "Refreshing" to "Đang làm mới..."
)

// Bahasa Indonesia
val default4: UTSJSONObject = _uO(
    "Home" to "Beranda", "ForYou" to "Untukmu", "MyList" to "Daftar Saya", "Profile" to "Profil",
    "Popular" to "Populer", "New" to "Terbaru", "collect" to "Favorit", "selections" to "Pilih Episode",
    "Saving" to "Menyimpan...", "Canceling" to "Membatalkan...", "Successfullycollected" to "Berhasil ditambahkan ke favorit", "Canceled" to "Dibatalkan",
    "choose" to "Pilih", "cancel" to "Batal", "delete" to "Hapus", "Reminder" to "Pengingat",
    "Confirmdeletion" to "Konfirmasi penghapusan", "Confirm" to "Konfirmasi", "Deletionsuccessful" to "Berhasil dihapus",
    "Nocollectionyet" to "Belum ada favorit", "Nohistoryyet" to "Belum ada riwayat", "history" to "Riwayat",
    "EP" to "EP {0}", "ToTalEpisodes" to "Total {0} episode", "Language" to "Bahasa",
    "PrivacyPolicy" to "Kebijakan Privasi", "ServiceTerms" to "Ketentuan Layanan", "version" to "Versi",
    "SetLanguage" to "Atur Bahasa", "Switching" to "Mengganti...", "Switchsuccessful" to "Berhasil diganti",
    "Restoresystemlanguage" to "Pulihkan bahasa sistem",
    "ThecurrentsystemlanguageisDoyouwanttoswitch" to "Bahasa sistem saat ini adalah {0}. Apakah Anda ingin menggantinya?",
    "NetworkconnectionerrorPleasecheckyournetworksettingsandtryagain" to "Kesalahan koneksi jaringan. Periksa pengaturan jaringan Anda dan coba lagi.",
    "TryAgain" to "Coba Lagi", "Clicktoloadmore" to "Klik untuk memuat lebih banyak", "Loading" to "Memuat...",
    "Nomore" to "Tidak ada lagi", "LoadingfailedclickReload" to "Gagal memuat, klik untuk memuat ulang", "Nodata" to "Tidak ada data",
    "Continuetopulldownandrefresh" to "Terus tarik ke bawah untuk menyegarkan", "Refreshimmediately" to "Segarkan sekarang", "Refreshing" to "Menyegarkan..."
)

// ไทย
val default5: UTSJSONObject = _uO(
    "Home" to "หน้าแรก", "ForYou" to "สำหรับคุณ", "MyList" to "รายการของฉัน", "Profile" to "โปรไฟล์",
    "Popular" to "ยอดนิยม", "New" to "มาใหม่", "collect" to "รายการโปรด", "selections" to "เลือกตอน",
    "Saving" to "กำลังบันทึก...", "Canceling" to "กำลังยกเลิก...", "Successfullycollected" to "เพิ่มในรายการโปรดแล้ว", "Canceled" to "ยกเลิกแล้ว",
    "choose" to "เลือก", "cancel" to "ยกเลิก", "delete" to "ลบ", "Reminder" to "แจ้งเตือน",
    "Confirmdeletion" to "ยืนยันการลบ", "Confirm" to "ยืนยัน", "Deletionsuccessful" to "ลบสำเร็จ",
    "Nocollectionyet" to "ยังไม่มีรายการโปรด", "Nohistoryyet" to "ยังไม่มีประวัติการรับชม", "history" to "ประวัติการรับชม",
    "EP" to "ตอนที่ {0}", "ToTalEpisodes" to "ทั้งหมด {0} ตอน", "Language" to "ภาษา",
    "PrivacyPolicy" to "นโยบายความเป็นส่วนตัว", "ServiceTerms" to "ข้อกำหนดการให้บริการ", "version" to "เวอร์ชัน",
    "SetLanguage" to "ตั้งค่าภาษา", "Switching" to "กำลังเปลี่ยน...", "Switchsuccessful" to "เปลี่ยนสำเร็จ",
    "Restoresystemlanguage" to "คืนค่าภาษาของระบบ",
    "ThecurrentsystemlanguageisDoyouwanttoswitch" to "ภาษาของระบบปัจจุบันคือ {0} ต้องการเปลี่ยนหรือไม่?",
    "NetworkconnectionerrorPleasecheckyournetworksettingsandtryagain" to "การเชื่อมต่อเครือข่ายผิดพลาด โปรดตรวจสอบการตั้งค่าเครือข่ายแล้วลองอีกครั้ง",
    "TryAgain" to "ลองอีกครั้ง", "Clicktoloadmore" to "แตะเพื่อโหลดเพิ่มเติม", "Loading" to "กำลังโหลด...",
    "Nomore" to "ไม่มีข้อมูลเพิ่มเติม", "LoadingfailedclickReload" to "โหลดไม่สำเร็จ แตะเพื่อโหลดใหม่", "Nodata" to "ไม่มีข้อมูล",
    "Continuetopulldownandrefresh" to "ดึงลงต่อเพื่อรีเฟรช", "Refreshimmediately" to "รีเฟรชทันที", "Refreshing" to "กำลังรีเฟรช..."
)

// 日本語
val default6: UTSJSONObject = _uO(
    "Home" to "ホーム", "ForYou" to "おすすめ", "MyList" to "マイリスト", "Profile" to "マイページ",
    "Popular" to "人気", "New" to "新着", "collect" to "お気に入り", "selections" to "エピソード",
    "Saving" to "保存中...", "Canceling" to "解除中...", "Successfullycollected" to "お気に入りに追加しました", "Canceled" to "解除しました",
    "choose" to "選択", "cancel" to "キャンセル", "delete" to "削除", "Reminder" to "お知らせ",
    "Confirmdeletion" to "削除しますか", "Confirm" to "確認", "Deletionsuccessful" to "削除しました",
    "Nocollectionyet" to "お気に入りはまだありません", "Nohistoryyet" to "視聴履歴はまだありません", "history" to "視聴履歴",
    "EP" to "第{0}話", "ToTalEpisodes" to "全{0}話", "Language" to "言語",
    "PrivacyPolicy" to "プライバシーポリシー", "ServiceTerms" to "利用規約", "version" to "バージョン",
    "SetLanguage" to "言語設定", "Switching" to "切り替え中...", "Switchsuccessful" to "切り替えました",
    "Restoresystemlanguage" to "システム言語に戻す",
    "ThecurrentsystemlanguageisDoyouwanttoswitch" to "現在のシステム言語は{0}です。切り替えますか？",
    "NetworkconnectionerrorPleasecheckyournetworksettingsandtryagain" to "ネットワーク接続エラーです。ネットワーク設定を確認して、もう一度お試しください。",
    "TryAgain" to "再試行", "Clicktoloadmore" to "タップしてさらに読み込む", "Loading" to "読み込み中...",
    "Nomore" to "これ以上ありません", "LoadingfailedclickReload" to "読み込みに失敗しました。タップして再読み込み", "Nodata" to "データがありません",
    "Continuetopulldownandrefresh" to "さらに引き下げて更新", "Refreshimmediately" to "今すぐ更新", "Refreshing" to "更新中..."
)

// 한국어
val default7: UTSJSONObject = _uO(
    "Home" to "홈", "ForYou" to "추천", "MyList" to "내 목록", "Profile" to "프로필",
    "Popular" to "인기", "New" to "최신", "collect" to "찜하기", "selections" to "회차 선택",
    "Saving" to "저장 중...", "Canceling" to "취소 중...", "Successfullycollected" to "찜 목록에 추가되었습니다", "Canceled" to "취소되었습니다",
    "choose" to "선택", "cancel" to "취소", "delete" to "삭제", "Reminder" to "알림",
    "Confirmdeletion" to "삭제하시겠습니까", "Confirm" to "확인", "Deletionsuccessful" to "삭제되었습니다",
    "Nocollectionyet" to "찜한 작품이 없습니다", "Nohistoryyet" to "시청 기록이 없습니다", "history" to "시청 기록",
    "EP" to "{0}화", "ToTalEpisodes" to "총 {0}화", "Language" to "언어",
    "PrivacyPolicy" to "개인정보 처리방침", "ServiceTerms" to "서비스 이용약관", "version" to "버전",
    "SetLanguage" to "언어 설정", "Switching" to "전환 중...", "Switchsuccessful" to "전환되었습니다",
    "Restoresystemlanguage" to "시스템 언어로 복원",
    "ThecurrentsystemlanguageisDoyouwanttoswitch" to "현재 시스템 언어는 {0}입니다. 전환하시겠습니까?",
    "NetworkconnectionerrorPleasecheckyournetworksettingsandtryagain" to "네트워크 연결 오류입니다. 네트워크 설정을 확인한 후 다시 시도해 주세요.",
    "TryAgain" to "다시 시도", "Clicktoloadmore" to "눌러서 더 불러오기", "Loading" to "불러오는 중...",
    "Nomore" to "더 이상 없습니다", "LoadingfailedclickReload" to "불러오기 실패, 눌러서 다시 불러오기", "Nodata" to "데이터가 없습니다",
    "Continuetopulldownandrefresh" to "계속 당겨서 새로고침", "Refreshimmediately" to "지금 새로고침", "Refreshing" to "새로고침 중..."
)

// Português
val default8: UTSJSONObject = _uO(
    "Home" to "Início", "ForYou" to "Para Você", "MyList" to "Minha Lista", "Profile" to "Perfil",
    "Popular" to "Populares", "New" to "Novidades", "collect" to "Favoritar", "selections" to "Episódios",
    "Saving" to "Salvando...", "Canceling" to "Cancelando...", "Successfullycollected" to "Adicionado aos favoritos", "Canceled" to "Cancelado",
    "choose" to "Selecionar", "cancel" to "Cancelar", "delete" to "Excluir", "Reminder" to "Aviso",
    "Confirmdeletion" to "Confirmar exclusão", "Confirm" to "Confirmar", "Deletionsuccessful" to "Excluído com sucesso",
    "Nocollectionyet" to "Nenhum favorito ainda", "Nohistoryyet" to "Nenhum histórico ainda", "history" to "Histórico",
    "EP" to "EP {0}", "ToTalEpisodes" to "Total de {0} episódios", "Language" to "Idioma",
    "PrivacyPolicy" to "Política de Privacidade", "ServiceTerms" to "Termos de Serviço", "version" to "Versão",
    "SetLanguage" to "Definir Idioma", "Switching" to "Alterando...", "Switchsuccessful" to "Alterado com sucesso",
    "Restoresystemlanguage" to "Restaurar idioma do sistema",
    "ThecurrentsystemlanguageisDoyouwanttoswitch" to "O idioma atual do sistema é {0}. Deseja alterar?",
    "NetworkconnectionerrorPleasecheckyournetworksettingsandtryagain" to "Erro de conexão de rede. Verifique as configurações de rede e tente novamente.",
    "TryAgain" to "Tentar Novamente", "Clicktoloadmore" to "Toque para carregar mais", "Loading" to "Carregando...",
    "Nomore" to "Não há mais", "LoadingfailedclickReload" to "Falha ao carregar, toque para recarregar", "Nodata" to "Sem dados",
    "Continuetopulldownandrefresh" to "Continue puxando para atualizar", "Refreshimmediately" to "Atualizar agora", "Refreshing" to "Atualizando..."
)

// Español
val default9: UTSJSONObject = _uO(
    "Home" to "Inicio", "ForYou" to "Para Ti", "MyList" to "Mi Lista", "Profile" to "Perfil",
    "Popular" to "Populares", "New" to "Novedades", "collect" to "Favorito", "selections" to "Episodios",
    "Saving" to "Guardando...", "Canceling" to "Cancelando...", "Successfullycollected" to "Añadido a favoritos", "Canceled" to "Cancelado",
    "choose" to "Seleccionar", "cancel" to "Cancelar", "delete" to "Eliminar", "Reminder" to "Aviso",
    "Confirmdeletion" to "¿Confirmar eliminación", "Confirm" to "Confirmar", "Deletionsuccessful" to "Eliminado correctamente",
    "Nocollectionyet" to "Aún no hay favoritos", "Nohistoryyet" to "Aún no hay historial", "history" to "Historial",
    "EP" to "EP {0}", "ToTalEpisodes" to "Total {0} episodios", "Language" to "Idioma",
    "PrivacyPolicy" to "Política de Privacidad", "ServiceTerms" to "Términos del Servicio", "version" to "Versión",
    "SetLanguage" to "Configurar Idioma", "Switching" to "Cambiando...", "Switchsuccessful" to "Cambio realizado",
    "Restoresystemlanguage" to "Restaurar idioma del sistema",
    "ThecurrentsystemlanguageisDoyouwanttoswitch" to "El idioma actual del sistema es {0}. ¿Desea cambiarlo?",
    "NetworkconnectionerrorPleasecheckyournetworksettingsandtryagain" to "Error de conexión de red. Compruebe la configuración de red e inténtelo de nuevo.",
    "TryAgain" to "Reintentar", "Clicktoloadmore" to "Toca para cargar más", "Loading" to "Cargando...",
    "Nomore" to "No hay más", "LoadingfailedclickReload" to "Error al cargar, toca para recargar", "Nodata" to "Sin datos",
    "Continuetopulldownandrefresh" to "Sigue deslizando hacia abajo para actualizar", "Refreshimmediately" to "Actualizar ahora", "Refreshing" to "Actualizando..."
)
