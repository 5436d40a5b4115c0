<html><head><title>Subscription terms</title></head><body>
<%@ include file="header.jspf" %>
<h2>Subscription terms</h2>
<p><a href="addsubscription.html">Add a subscription term</a></p>
<table border="1">
<tr><th>Term</th><th>Type</th><th>Days</th><th>Cost</th><th></th></tr>
<c:forEach items="${subscriptionTermList}" var="t" begin="${begin}" end="${end}">
<tr><td><c:out value="${t.subscriptiontermname}"/></td><td><c:out value="${t.subscriptiontypename}"/></td><td>${t.noofdays}</td><td><c:out value="${t.subscriptioncost}"/></td>
<td><a href="editsubscription.html?stid=${t.subscriptiontermid}">Edit</a> <a href="deletesubscription.html?stid=${t.subscriptiontermid}">Delete</a></td></tr>
</c:forEach>
</table>
<%@ include file="paging.jspf" %>
</body></html>
