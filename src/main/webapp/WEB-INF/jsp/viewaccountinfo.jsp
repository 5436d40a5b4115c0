<html><head><title>Account info</title></head><body>
<%@ include file="header.jspf" %>
<h2>Account info</h2>
<table border="1">
<tr><th>Name</th><th>Value</th><th></th></tr>
<c:forEach items="${accountInfoList}" var="a" begin="${begin}" end="${end}">
<tr><td><c:out value="${a.accountinfoname}"/></td><td><c:out value="${a.accountinfovalue}"/></td><td><a href="editaccountinfo.html?infoid=${a.accountinfoid}">Edit</a></td></tr>
</c:forEach>
</table>
<%@ include file="paging.jspf" %>
</body></html>
